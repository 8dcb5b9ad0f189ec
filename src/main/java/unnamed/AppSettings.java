package unnamed;

/**
 * The settings fetched for the app; the login button shows its tool tip as they say.
 */
public class AppSettings {
}
