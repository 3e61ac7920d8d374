package remote

import com.google.firebase.database.FirebaseDatabase

/** The app's remote (Realtime) database: the Firebase database stand-in's single instance. */
object RemoteDatabase {
    @JvmStatic
    fun getInstance(): FirebaseDatabase = FirebaseDatabase.getInstance()
}
