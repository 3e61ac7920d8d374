package main

// The names MainActivity uses for its callbacks. Each is a class that the project already has in
// app.chronos.callbacks, with the same constructor and behaviour.

/** Update-info and settings callbacks: mode 0 starts an update, 1 stores the remote version, 2 shows the update dialog. */
typealias ActivityCallback = app.chronos.callbacks.MainActivityCallback

/** Clicks on the service toggle (0) and on the watch status (1). */
typealias ActivityClickListener = app.chronos.callbacks.ActionClickListener2

/** Deferred UI work on MainActivity. */
typealias ActivityUiRunnable = app.chronos.callbacks.DelayedActionRunnable

/** Shows or hides the bottom navigation and logs a screen view on each destination change. */
typealias DestinationChangedListener = app.chronos.callbacks.NavigationListener

/** Dismisses the dialog held in a Ref.ObjectRef. */
typealias DismissClickListener = app.chronos.callbacks.DialogDismissListener

/** Location updates: stores the position and refreshes the weather. */
typealias LocationUpdateCallback = app.chronos.callbacks.WeatherLocationCallback

/** Logs a failed task. */
typealias LoggingFailureListener = app.chronos.callbacks.FailureLogger

/** Runs when a message dialog is dismissed. */
typealias MessageDismissListener = app.chronos.callbacks.DismissHandler

/** Buttons of the notification-access dialog. */
typealias NotificationDialogClickListener = app.chronos.callbacks.DialogActionListener

/** Screen shown by the text and about pages. */
typealias PageType = app.chronos.callbacks.LambdaBlock

/** Stores the "resume_service" choice of the service dialog. */
typealias ResumeServiceCheckedListener = app.chronos.callbacks.CheckedChangeListener

/** Result of the anonymous sign-in. */
typealias SignInCompleteListener<T> = app.chronos.callbacks.TaskCompleteListener<T>

/** The survey button: it does nothing. */
typealias StatusClickListener = app.chronos.callbacks.EmptyClickListener

/** Hands a task's result to a Function1. */
typealias SuccessListenerAdapter = app.chronos.callbacks.SuccessCallbackAdapter

/** Completes a downloaded update when its dialog is dismissed. */
typealias UpdateDismissListener = app.chronos.callbacks.DismissListener
