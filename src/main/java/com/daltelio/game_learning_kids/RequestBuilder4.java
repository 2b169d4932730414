/*
 * Builder that edits the RequestMessage held in the inherited instance field. Each setter and
 * clear method calls ensureMutable before forwarding to a static mutator on RequestMessage, so
 * that call must always come first in any new mutator. The two getters read the instance directly
 * without that call.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public final class RequestBuilder4 extends GeneratedBuilder {
    public RequestBuilder4() {
        super(RequestMessage.getDefaultInstance());
    }

    public final void setName(String str) {
        ensureMutable();
        RequestMessage.setName((RequestMessage) this.instance, str);
    }

    public final void setCount(int i) {
        ensureMutable();
        RequestMessage.setCount((RequestMessage) this.instance, i);
    }

    public final void setTimestamp(long j) {
        ensureMutable();
        RequestMessage.setTimestamp((RequestMessage) this.instance, j);
    }

    public final void setValues(ArrayList arrayList) {
        ensureMutable();
        RequestMessage.setValues((RequestMessage) this.instance, arrayList);
    }

    public final void setSize(int i) {
        ensureMutable();
        RequestMessage.setSize((RequestMessage) this.instance, i);
    }

    public final void setConfig(DefaultSetup defaultSetup) {
        ensureMutable();
        // setConfig and setItem call build() on the given builder and store the resulting message,
        // not the builder itself.
        RequestMessage.setConfig((RequestMessage) this.instance, (ConfigMessage) defaultSetup.build());
    }

    public final void setItem(int i, ItemBuilder itemBuilder) {
        ensureMutable();
        RequestMessage.setItem((RequestMessage) this.instance, i, (ItemMessage) itemBuilder.build());
    }

    public final void addValues(ArrayList arrayList) {
        ensureMutable();
        RequestMessage.addValues((RequestMessage) this.instance, arrayList);
    }

    /**
     * Getters skip ensureMutable because they only read the current instance.
     */
    public final String getName() {
        return ((RequestMessage) this.instance).getName();
    }

    public final void clearName() {
        ensureMutable();
        RequestMessage.clearName((RequestMessage) this.instance);
    }

    public final String getTitle() {
        return ((RequestMessage) this.instance).getTitle();
    }

    public final void clearTitle() {
        ensureMutable();
        RequestMessage.clearTitle((RequestMessage) this.instance);
    }

    public final void clearValues() {
        ensureMutable();
        RequestMessage.clearValues((RequestMessage) this.instance);
    }

    public final void clearItems() {
        ensureMutable();
        RequestMessage.clearItems((RequestMessage) this.instance);
    }

    public final void clearConfig() {
        ensureMutable();
        RequestMessage.clearConfig((RequestMessage) this.instance);
    }

    public final void clearSize() {
        ensureMutable();
        RequestMessage.clearSize((RequestMessage) this.instance);
    }

    public final void clearCount() {
        ensureMutable();
        RequestMessage.clearCount((RequestMessage) this.instance);
    }
}
