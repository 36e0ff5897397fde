/*
 * One voice-change choice in a list: its icon id, shown name, effect type and whether it is
 * selected.
 */
package model;

public class ChangeVoiceBean {
    public int icon;
    public String name;
    public int type;
    public boolean selected;

    public ChangeVoiceBean(int icon, String name, int type, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.selected = selected;
    }
}
