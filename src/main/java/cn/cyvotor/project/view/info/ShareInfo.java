/*
 * Three read-only strings used to build a share: title, image URL and description; each is null
 * until set.
 */
package cn.cyvotor.project.view.info;

/**
 * Share card of a news page.
 */
public class ShareInfo {
    private String title;
    private String img;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }
}
