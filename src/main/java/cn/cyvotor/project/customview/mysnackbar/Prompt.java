package cn.cyvotor.project.customview.mysnackbar;

/**
 * Look of a TSnackbar: its background colour.
 */
public enum Prompt {
    TOAST(0xFFFFFFFF);

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
