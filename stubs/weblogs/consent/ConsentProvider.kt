// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package consent

/** Whether the user lets the web-log SDK keep data on the device: its storage is gated by it. */
class ConsentProvider(@Volatile var isGranted: Boolean = true)
