/*
 * Stand-in for anko-commons' background helpers (not served by the registry): the task runs on a
 * background thread and its result comes back through the Future.
 */
package org.jetbrains.anko

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val ankoExecutor: ExecutorService = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: () -> Unit): Future<Unit> = ankoExecutor.submit<Unit> { task() }

fun <T, R> T.doAsyncResult(task: () -> R): Future<R> = ankoExecutor.submit<R> { task() }
