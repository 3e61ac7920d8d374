package app.auth;

import com.google.android.gms.tasks.Task;

/** A call that needs a reCAPTCHA token: execute runs it with the token (or "NO_RECAPTCHA" when none could be had). */
public interface RecaptchaRequest {
    Task<?> execute(String recaptchaToken);
}
