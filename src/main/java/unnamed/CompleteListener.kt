package unnamed

// The task's completion listener is CompletionListener, and the task it receives is TaskResult.
typealias CompleteListener = CompletionListener

typealias CompletedTask = TaskResult
