package com.pelrano.games.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.framework.math.Rectangle;

/**
 * Text from an asset TrueType font, drawn from a texture of its glyphs (ASCII, Latin-1 and a few
 * typographic marks; other characters show as '?').
 * <p>
 * A text's box runs from its left end to the sum of its characters' advances and from the font's
 * descent (its bottom) up to getCharHeight(), both at the current scale. Each draw call is drawn
 * at once, in the GL colour current then: begin sets it, a glColor4f after begin (a fade) applies
 * to the draws that follow, and end() sets white again. Scale and fontPadY carry over from one
 * begin to the next.
 */
public class GLText {
    private static final String CHARS;

    static {
        // Glyph index order: 95 ASCII characters (32-126), then 96 Latin-1 characters (160-255),
        // then the marks. glyphIndex relies on this order.
        StringBuilder chars = new StringBuilder();
        for (char c = 32; c < 127; c++)
            chars.append(c);
        for (char c = 160; c <= 255; c++)
            chars.append(c);
        chars.append("\u2018\u2019\u201a\u201c\u201d\u201e\u2026\u2013\u2014\u20ac\u2022");
        CHARS = chars.toString();
    }

    /**
     * '?' has index 63, since ASCII code 32 is index 0.
     */
    private static final int UNKNOWN = '?' - 32;
    private static final int MAX_TEXTURE_SIZE = 2048;

    final GLGraphics glGraphics;
    final AssetManager assets;
    final SpriteBatcher batcher;
    Texture texture;
    final TextureRegion[] glyphs = new TextureRegion[CHARS.length()];
    /**
     * Advance of each glyph in unscaled pixels, indexed as CHARS.
     */
    final float[] charWidths = new float[CHARS.length()];
    int cellWidth, cellHeight;
    int cellPadX, cellPadY;
    int fontHeight;
    float scale = 1;
    /** The gap between the lines of drawCentered, in the units of x and y. */
    public float fontPadY = 7;

    public GLText(GLGraphics glGraphics, AssetManager assets) {
        this.glGraphics = glGraphics;
        this.assets = assets;
        this.batcher = new SpriteBatcher(glGraphics, 64);
    }

    /**
     * Renders the glyphs of the asset font at size pixels into a new texture, each in a cell with
     * padX, padY pixels of room around it; stroke > 0 draws them that much bolder, as an outline
     * to draw the plain text on. Called again after the GL context was lost.
     */
    public void load(String file, int size, int padX, int padY, int stroke) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(0xffffffff);
        paint.setTypeface(Typeface.createFromAsset(assets, file));
        if (stroke > 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // From ascent (negative, above the baseline) down to descent, rounded up.
        fontHeight = (int) Math.ceil(metrics.descent - metrics.ascent);

        float maxWidth = 0;
        float[] width = new float[1];
        for (int i = 0; i < CHARS.length(); i++) {
            paint.getTextWidths(CHARS, i, i + 1, width);
            charWidths[i] = width[0];
            maxWidth = Math.max(maxWidth, width[0]);
        }
        cellPadX = padX;
        cellPadY = padY;
        // The widest advance sizes every cell: maxWidth 20.3 with padX 2 gives 25.
        cellWidth = (int) Math.ceil(maxWidth) + 2 * padX;
        cellHeight = fontHeight + 2 * padY;

        // The smallest power-of-two texture that holds every cell.
        int textureWidth = 0, textureHeight = 0;
        // The smallest area wins; on a tie the first, narrowest width stays. With 202 characters
        // in 25x30 cells, 128 wide needs 41 rows (1230 px), so 2048 high. 256x1024, 512x512 and
        // the wider ones are no smaller, so 128x2048 is kept.
        for (int w = 64; w <= MAX_TEXTURE_SIZE; w *= 2) {
            int columns = w / cellWidth;
            if (columns == 0)
                continue;
            int h = 1;
            // (n + columns - 1) / columns is the row count rounded up.
            while (h < (CHARS.length() + columns - 1) / columns * cellHeight)
                h *= 2;
            if (h <= MAX_TEXTURE_SIZE && (textureWidth == 0 || w * h < textureWidth * textureHeight)) {
                textureWidth = w;
                textureHeight = h;
            }
        }
        // Only when a cell is wider than MAX_TEXTURE_SIZE, or when no width gives rows that fit
        // its height.
        if (textureWidth == 0)
            throw new IllegalArgumentException("Font size " + size + " does not fit a texture");

        // The texture keeps only coverage; the glyphs take the GL colour current when they are
        // drawn.
        Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        int columns = textureWidth / cellWidth;
        for (int i = 0; i < CHARS.length(); i++) {
            int x = i % columns * cellWidth;
            int y = i / columns * cellHeight;
            // drawText places the baseline, so -ascent puts the glyph's top padY below the cell's
            // top.
            canvas.drawText(CHARS, i, i + 1, x + padX, y + padY - metrics.ascent, paint);
        }
        // The texture of an earlier load is dropped, not deleted: it went with the lost context.
        texture = new Texture(glGraphics, bitmap);
        // Once the texture holds the pixels, the bitmap is freed.
        bitmap.recycle();
        // Regions read the texture's width and height, which upload sets, so they are made after
        // it.
        for (int i = 0; i < CHARS.length(); i++)
            glyphs[i] = new TextureRegion(texture, i % columns * cellWidth, i / columns * cellHeight,
                    cellWidth, cellHeight);
    }

    /** Starts drawing in white. */
    public void begin() {
        begin(255, 255, 255, 1);
    }

    /** Starts drawing in red, green, blue (0-255) with alpha (0-1). */
    public void begin(float red, float green, float blue, float alpha) {
        // Example: begin(255, 128, 0, 0.5f) draws orange at half alpha.
        glGraphics.getGL().glColor4f(red / 255f, green / 255f, blue / 255f, alpha);
    }

    public void end() {
        glGraphics.getGL().glColor4f(1, 1, 1, 1);
    }

    public void setScale(float scale) {
        // Applies to the draws, lengths and heights that follow, including after later begins.
        this.scale = scale;
    }

    public float getCharHeight() {
        return fontHeight * scale;
    }

    /** Left end at x, bottom at y. */
    public void draw(CharSequence text, float x, float y) {
        // Each draw is one batch of its own. It is drawn at once, in more than one glDrawElements
        // past 64 glyphs.
        batcher.beginBatch(texture);
        addLine(text, 0, text.length(), x, y);
        batcher.endBatch();
    }

    /** Centred on (x, y). */
    public void drawC(CharSequence text, float x, float y) {
        draw(text, x - getLength(text, 0, text.length()) / 2, y - getCharHeight() / 2);
    }

    /** Centred on x, bottom at y. */
    public void drawCX(CharSequence text, float x, float y) {
        draw(text, x - getLength(text, 0, text.length()) / 2, y);
    }

    /** Left end at x, centred on y. */
    public void drawCY(CharSequence text, float x, float y) {
        draw(text, x, y - getCharHeight() / 2);
    }

    /**
     * Word-wraps text to width (a word longer than width keeps a line of its own; '\n' breaks a
     * line) and centres each line in [x, x + width]. The first line's bottom is at y, and each
     * next line is getCharHeight() + fontPadY lower.
     */
    public void drawCentered(CharSequence text, float x, float y, float width) {
        int length = text.length();
        int start = 0;
        float lineY = y;
        batcher.beginBatch(texture);
        while (start < length) {
            // Leading spaces of a line are skipped.
            while (start < length && text.charAt(start) == ' ')
                start++;
            if (start == length)
                break;
            int end = start;
            int next = start;
            while (true) {
                int wordEnd = next;
                while (wordEnd < length && text.charAt(wordEnd) != ' ' && text.charAt(wordEnd) != '\n')
                    wordEnd++;
                // The first word is always taken, even when wider than width, so every pass moves
                // start on.
                if (end > start && getLength(text, start, wordEnd) > width)
                    break;
                end = wordEnd;
                // The '\n' is skipped below. Two in a row give an empty line.
                if (wordEnd == length || text.charAt(wordEnd) == '\n')
                    break;
                // The measure runs from start, so the spaces between words count towards width.
                next = wordEnd + 1;
            }
            addLine(text, start, end, x + (width - getLength(text, start, end)) / 2, lineY);
            lineY -= getCharHeight() + fontPadY;
            // After a width break, end is at a space, which the loop's top skips.
            start = end < length && text.charAt(end) == '\n' ? end + 1 : end;
        }
        batcher.endBatch();
    }

    /**
     * The box drawCX(text, x, y) covers; draws nothing.
     */
    public Rectangle getDrawRectangleCX(CharSequence text, float x, float y) {
        float length = getLength(text, 0, text.length());
        return new Rectangle(x - length / 2, y, length, getCharHeight());
    }

    private float getLength(CharSequence text, int start, int end) {
        float length = 0;
        for (int i = start; i < end; i++) {
            int glyph = glyphIndex(text.charAt(i));
            if (glyph >= 0)
                length += charWidths[glyph];
        }
        return length * scale;
    }

    private void addLine(CharSequence text, int start, int end, float x, float y) {
        float width = cellWidth * scale;
        float height = cellHeight * scale;
        // A cell reaches cellPadX left of its character and cellPadY below the text's bottom.
        float centreY = y - cellPadY * scale + height / 2;
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            int glyph = glyphIndex(c);
            if (glyph < 0)
                continue;
            // Spaces advance x but add no quad.
            if (c != ' ')
                batcher.drawSprite(x - cellPadX * scale + width / 2, centreY, width, height, glyphs[glyph]);
            // The advance, not the cell, moves x, so the padded cells overlap.
            x += charWidths[glyph] * scale;
        }
    }

    /** -1 for control characters, which take no room. */
    private static int glyphIndex(char c) {
        // 127-159 and other characters outside the table fall to the search from index 191 (95 +
        // 96), the marks; anything not there draws as '?'.
        if (c < 32)
            return -1;
        if (c < 127)
            return c - 32;
        if (c >= 160 && c <= 255)
            return c - 160 + 95;
        int i = CHARS.indexOf(c, 95 + 96);
        return i >= 0 ? i : UNKNOWN;
    }
}
