#!/usr/bin/env bash
# Makes R.java (com.pelrano.games.frogFree.R and the aars' R classes) and target/resources.ap_ with Debian's aapt,
# and unpacks the aars' classes: the app's into target/classes, the tests' own into target/test-classes.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for a in $t/aars/*.aar $t/aars-test/*.aar; do
  [[ -f $a ]] || continue
  n=$(basename "$a" .aar)
  dest=$t/classes
  [[ $a == $t/aars-test/* ]] && { [[ -f $t/aars/$n.aar ]] && continue; dest=$t/test-classes; }
  x=$t/aar/$n
  rm -rf "$x"; mkdir -p "$x"; unzip -qo "$a" -d "$x"
  [[ -f $x/classes.jar ]] && unzip -qo "$x/classes.jar" -d "$dest" -x "META-INF/*" >/dev/null 2>&1
  if [[ $dest == $t/classes && -d $x/res ]] && [[ -n $(ls -A "$x/res") ]]; then
    find "$x/res" -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"[^>]*/>|<item name="\1" type="id"/>|g; /android:lStar/d' {} +
    res+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  ${extra:+--extra-packages "$extra"} -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_
