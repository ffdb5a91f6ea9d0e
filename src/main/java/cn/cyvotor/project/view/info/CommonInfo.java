/*
 * Carries a single boolean flag, iscollection, which reads false until setIscollection is called.
 */
package cn.cyvotor.project.view.info;

public class CommonInfo {

    /**
     * iscollection : false
     */
    private boolean iscollection;

    public boolean isIscollection() {
        return iscollection;
    }

    public void setIscollection(boolean iscollection) {
        this.iscollection = iscollection;
    }
}
