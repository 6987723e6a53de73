package tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** Waits for a Play services task and gives its result; its failure is thrown. */
suspend fun <T> awaitResult(task: Task<T>): T = task.await()
