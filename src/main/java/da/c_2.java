package da;

import org.json.JSONObject;

import app.devices.AudioAdHelper;

/** Builds the crash reporter's settings from their JSON (SettingsJsonTransform under its short name). */
public interface c_2 {
    a_2 f(AudioAdHelper r, JSONObject json);
}
