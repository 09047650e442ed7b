package unnamed

// The task's completion listener is Play services' OnCompleteListener, and the task it receives is its Task.
typealias CompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>

typealias CompletedTask = com.google.android.gms.tasks.Task<Any?>
