package app.model;

/** The user's body values as the watch needs them: weight in kg, height and step length in cm, daily step target. */
public final class UserProfile {
    public int weight;
    public int height;
    public int stepLength;
    public int stepGoal;

    public UserProfile() {
    }
}
