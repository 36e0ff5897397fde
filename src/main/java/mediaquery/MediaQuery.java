package mediaquery;

/** What a media-store load takes: pictures, videos or both. */
public class MediaQuery {
    public enum MediaSelectScope {
        ALL, PHOTO, VIDEO
    }
}
