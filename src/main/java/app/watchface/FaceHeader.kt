package app.watchface

/** The profile read from a watch-face file's header (DeviceDataParser.parseHeader), as the editor names it. */
typealias FaceHeader = ComparisonState
