package ga;

import com.google.firebase.database.DatabaseError;

/**
 * The short name for a Realtime Database error: b(status, reason) makes one from a server status
 * word and its reason.
 */
public class b_2 extends DatabaseError {

    public b_2(int code, String message) {
        super(code, message);
    }

    /** The error for a server status ("permission_denied", "disconnected", ...) and reason. */
    public static b_2 b(String status, String reason) {
        int code;
        switch (status) {
            case "datastale": code = -1; break;
            case "failure": code = -2; break;
            case "permission_denied": code = -3; break;
            case "disconnected": code = -4; break;
            case "expired_token": code = -6; break;
            case "invalid_token": code = -7; break;
            case "maxretries": code = -8; break;
            case "overriddenBySet": code = -9; break;
            case "unavailable": code = -10; break;
            case "network_error": code = -24; break;
            case "write_canceled": code = -25; break;
            default: code = -999; break;
        }
        return new b_2(code, reason != null ? reason : status);
    }
}
