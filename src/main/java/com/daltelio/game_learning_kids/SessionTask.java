/*
 * Both run paths first flush the client's scheduler, then take the client's lock and then the
 * session's monitor, in that order. Under both locks they look the client up in the session's
 * registry and act only if it is found. When the client call returns normally they finish with
 * owner.unlock. Failures inside the client call are rethrown wrapped in
 * UnexpectedExceptionWrapper.
 */
package com.daltelio.game_learning_kids;

// Kind 0 dispatches the session payload to the client; any other kind runs the client's task
// with the session's config. Both only act while the client is still registered.
public final class SessionTask implements Runnable {

    public final int kind;

    public final Session owner;

    public final Marker5 client;

    public SessionTask(Session session, Marker5 client, int kind) {
        this.kind = kind;
        this.owner = session;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                deliverSuccess();
                break;
            default:
                processPending();
                break;
        }
    }

    private void processPending() {
        ((TaskHost)client).scheduler.flush();
        synchronized (((TaskHost)client).lock) {
            synchronized (owner) {
                TaskRegistry registry = owner.registry;
                Marker5 key = client;
                // A fresh registration built from the client serves only as the lookup key for the
                // contains test.
                ListenerRegistration query = new ListenerRegistration(key, SparseArrayUtils.arrayPoolLarge);
                if (registry.tasks.contains(query)) {
                    // The session's config is prepared before it is handed to the client's
                    // runTask.
                    owner.config.prepare();
                    try {
                        Marker5 callback = client;
                        ExecutionConfig mediaType = owner.config;
                        DataSource2 pName = owner.source;
                        boolean priority = owner.enabled;
                        ((TaskHost) callback).runTask(mediaType, pName, priority);
                    } catch (Throwable throwable) {
                        throw new UnexpectedExceptionWrapper(throwable);
                    }
                    // onTaskDone runs only when runTask returned without throwing.
                    owner.onTaskDone(client);
                }
                // unlock runs whether or not the client was found in the registry.
                owner.unlock();
            }
        }
    }

    private void deliverSuccess() {
        ((TaskHost)client).scheduler.flush();
        synchronized (((TaskHost)client).lock) {
            synchronized (owner) {
                TaskRegistry registry = owner.registry;
                Marker5 key = client;
                ListenerRegistration query = new ListenerRegistration(key, SparseArrayUtils.arrayPoolLarge);
                // Unlike the other path, nothing is prepared or reported afterwards; the payload
                // is dispatched with the fixed argument 5.
                if (registry.tasks.contains(query)) {
                    try {
                        Marker5 callback = client;
                        Payload event = owner.payload;
                        ((TaskHost) callback).dispatch(event, 5);
                    } catch (Throwable throwable) {
                        throw new UnexpectedExceptionWrapper(throwable);
                    }
                }
                owner.unlock();
            }
        }
    }
}
