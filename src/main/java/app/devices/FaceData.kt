package app.devices

/** The face data the editor starts with before a face is opened: none (the editor then shows editor_no_data). */
fun defaultFaceData(): ByteArray = ByteArray(0)
