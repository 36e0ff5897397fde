package flc.ast.bean;

/** A saved Wi-Fi password: name, password, type (1 company, 2 family, 3 other), password hidden or shown. */
public class PasswordRecordBean {
    private String name;
    private String password;
    private int type;
    private boolean selected;

    public PasswordRecordBean(String name, String password, int type) {
        this.name = name;
        this.password = password;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
