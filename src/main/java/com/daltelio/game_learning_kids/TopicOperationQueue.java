package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.concurrent.Executor;

/**
 * TokenStorage's roles under the name its other callers use; each constructor picks one:
 * <ul>
 * <li>fromPreferences: the messaging topic-operation queue kept in preferences (peekHead, remove2;
 * a removal saves the queue on the executor through TaskRunner2 kind 4);</li>
 * <li>(): the billing flow params builder (store holds the product details params);</li>
 * <li>(ClientHost, ClientListener, ApiKey): the receiver of a client's sign-in outcome.</li>
 * </ul>
 */
public final class TopicOperationQueue implements GoogleApiAvailabilityCache {
    public final Object owner;
    public boolean busy;
    public Collection queue;
    public Object store;
    public Object key;
    public Object separator;
    public final TokenStorage signInTarget;

    public TopicOperationQueue() {
        this.owner = null;
        this.signInTarget = null;
    }

    public TopicOperationQueue(ClientHost clientHost, ClientListener listener, ApiKey apiKey) {
        this.owner = clientHost;
        this.key = listener;
        this.separator = apiKey;
        this.signInTarget = new TokenStorage(clientHost, listener, apiKey);
    }

    private TopicOperationQueue(TokenStorage loaded) {
        this.owner = loaded.owner;
        this.queue = loaded.queue;
        this.store = loaded.store;
        this.key = loaded.key;
        this.separator = loaded.separator;
        this.signInTarget = null;
    }

    /** The queue stored in preferences under "topic_operation_queue" (TokenStorage parses it). */
    public static TopicOperationQueue fromPreferences(SharedPreferences preferences, Executor executor) {
        return new TopicOperationQueue(TokenStorage.fromPreferences(preferences, executor));
    }

    public final String peekHead() {
        synchronized (this.queue) {
            return (String) ((ArrayDeque) this.queue).peek();
        }
    }

    /** Removes item; a removal made while not busy saves the queue on the executor. */
    public final boolean remove2(String item) {
        synchronized (this.queue) {
            boolean removed = ((ArrayDeque) this.queue).remove(item);
            if (removed && !this.busy) {
                ((Executor) this.owner).execute(new TaskRunner2(this, 4));
            }
            return removed;
        }
    }

    /** The billing flow params for the product details params in store. */
    public final ConsentChecker buildParams() {
        TokenStorage builder = new TokenStorage();
        builder.store = this.store;
        return builder.buildParams();
    }

    /** The sign-in failed: the client's connection is dropped and its request told. */
    public final void failSignIn(ConnectionOutcome outcome) {
        this.signInTarget.failSignIn(outcome.result);
    }

    @Override
    public final void onConnectionResult(Account2 result) {
        failSignIn(result);
    }
}
