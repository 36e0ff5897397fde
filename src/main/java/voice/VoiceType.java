package voice;

/** The voice-change effects: name shown, label for file names, value the FMOD effect type. */
public enum VoiceType {
    NORMAL("原声", "normal", 0),
    FUNNY("搞怪", "funny", 1),
    UNCLE("大叔", "uncle", 2),
    LOLITA("萝莉", "lolita", 3),
    ROBOT("机器人", "robot", 4),
    ETHEREAL("空灵", "ethereal", 5),
    CHORUS("合唱", "chorus", 6),
    HORROR("惊悚", "horror", 7);

    public final String name;
    public final String label;
    public final int value;

    VoiceType(String name, String label, int value) {
        this.name = name;
        this.label = label;
        this.value = value;
    }
}
