package resource;

/**
 * A resource that can do its first-use work ahead of time.
 */
public interface Initializable {
    void initialize();
}
