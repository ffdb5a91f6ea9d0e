/*
 * Holds one boolean, isWhite, which starts as true until setWhite changes it.
 */
package cn.cyvotor.project.event;

public class StatusEvent {

    //true白
    private boolean isWhite = true;

    public boolean isWhite() {
        return isWhite;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }
}
