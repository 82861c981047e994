/*
 * A dialog that plays the bundled intro video at full screen width and closes itself when the
 * video ends or when Back is pressed. onCreate casts the host activity to FrogFreeGame, which
 * throws ClassCastException for any other host, and registers the back handler. onCreateView
 * builds the view and starts playback at once. start shows the dialog under the class's simple
 * name as its tag.
 */
package com.pelrano.games.frogFree;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** DialogFragment with Video View */

public class VideoDialogFragment extends DialogFragment {
	private final String TAG = this.getClass().getSimpleName();
	private FrogFreeGame glGame;
	private VideoView videoView;

	@Override

	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);

		glGame = (FrogFreeGame)requireActivity();
		// Registering with this fragment as lifecycle owner keeps the callback active only while
		// the fragment is started, and removes it when the fragment is destroyed.
		glGame.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback());

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		final Window window = dialog.getWindow();
		// requestFeature must run before the dialog's content is set, so it is done here rather
		// than in onCreateView.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		// Without the dim flag, the game screen behind the video is not darkened.
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		return dialog;
	}

	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		View rootView = inflater.inflate(R.layout.video_layout, container, false);
		// Stretches the dialog content to the display width in pixels.
		rootView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

		videoView = rootView.findViewById(R.id.videoView);

		// Builds an android.resource URI from the package name and the raw resource id.
		Uri uri = Uri.parse("android.resource://" + glGame.getPackageName() + "/" + R.raw.frog_free_intro);

		videoView.setVideoURI(uri);

		videoView.setOnCompletionListener(player -> dismiss());

		videoView.setOnErrorListener((player, what, extra) -> {
			Toast.makeText(glGame, "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show();
			Log.e(TAG, what + " " + extra);
			// Returning false lets the player go on to the completion listener, so the dialog
			// still dismisses after an error.
			return false;
		});

		videoView.setOnPreparedListener(player -> {
		});

		videoView.requestFocus();
		videoView.start();

		return rootView;

	}

	@Override

	public void onStart() {

		super.onStart();

	}

	@Override

	public void onStop() {

		super.onStop();

	}

	public void start(FragmentManager fragmentManager){

		show(fragmentManager, TAG);

	}

	public OnBackPressedCallback onBackPressedCallback() {
		return new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				dismiss();
			}
		};
	}
}
