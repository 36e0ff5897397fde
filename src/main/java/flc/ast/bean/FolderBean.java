package flc.ast.bean;

import java.io.Serializable;

/** A file of the app's own folders in a list, and whether it is selected. */
public class FolderBean implements Serializable {
    private String filePath;
    private boolean selected;

    public FolderBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
