/*
 * Holds style values for four groups named title, button, dialog and message. Each group has a
 * background, text size, typeface and text color, and the button group also has a pressed
 * background. Every field has only a getter, and the nested builder returns a StyleConfig with no
 * values set. Built instances therefore keep Java defaults: null drawables and typefaces, and 0
 * for sizes and colors.
 */
package lormevia.editor.christmasframe.Admob;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class StyleConfig {

    private ColorDrawable titleBackground;
    private float titleTextSize;
    private Typeface titleTypeface;
    /**
     * Colors are Android color ints. The default 0 is fully transparent black.
     */
    private int titleTextColor;

    private ColorDrawable buttonBackground;
    /**
     * Only the button group has a second background, used for its pressed state.
     */
    private ColorDrawable buttonPressedBackground;
    private float buttonTextSize;
    private Typeface buttonTypeface;
    private int buttonTextColor;

    private ColorDrawable dialogBackground;
    private float dialogTextSize;
    private Typeface dialogTypeface;
    private int dialogTextColor;

    private ColorDrawable messageBackground;
    private float messageTextSize;
    private Typeface messageTypeface;
    private int messageTextColor;

    /**
     * No arguments are taken, so every field stays at its default value.
     */
    public StyleConfig() {

    }

    public ColorDrawable getTitleBackground() {
        return titleBackground;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public Typeface getTitleTypeface() {
        return titleTypeface;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public ColorDrawable getButtonBackground() {
        return buttonBackground;
    }

    public ColorDrawable getButtonPressedBackground() {
        return buttonPressedBackground;
    }

    public float getButtonTextSize() {
        return buttonTextSize;
    }

    public Typeface getButtonTypeface() {
        return buttonTypeface;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public ColorDrawable getDialogBackground() {
        return dialogBackground;
    }

    public float getDialogTextSize() {
        return dialogTextSize;
    }

    public Typeface getDialogTypeface() {
        return dialogTypeface;
    }

    public int getDialogTextColor() {
        return dialogTextColor;
    }

    public ColorDrawable getMessageBackground() {
        return messageBackground;
    }

    public float getMessageTextSize() {
        return messageTextSize;
    }

    public Typeface getMessageTypeface() {
        return messageTypeface;
    }

    public int getMessageTextColor() {
        return messageTextColor;
    }

    /**
     * The builder wraps one StyleConfig created in its constructor. It has no setters, so the
     * values cannot be changed through it.
     */
    public static class StyleConfigBuilder {
        private StyleConfig styleConfig;

        public StyleConfigBuilder() {
            styleConfig = new StyleConfig();
        }

        /**
         * Returns the same instance on each call, so two builds from one builder share a single
         * object.
         */
        public StyleConfig build() {
            return styleConfig;
        }
    }



}
