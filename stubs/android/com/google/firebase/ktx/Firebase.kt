// Stand-in for Firebase's KTX entry point (com.google.firebase:firebase-common-ktx), which is not
// served here: the object that the remote-config extension hangs on.
package com.google.firebase.ktx

/** Entry point of the Firebase extensions; it holds nothing itself. */
object Firebase
