/*
 * Holds the folder name from which the editor's save path is built.
 */
package lormevia.editor.christmasframe;

public class AppInfo {
    /** The app's folder under DCIM, where the editor saves and MyCreation lists. */
    public static final String APP_NAME = "ChristmasFrame";
}
