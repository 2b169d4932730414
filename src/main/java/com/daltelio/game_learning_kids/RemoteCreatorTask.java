package com.daltelio.game_learning_kids;

/**
 * A RemoteCreatorBase whose client API step takes the RemoteAdService view of the client API.
 */
public abstract class RemoteCreatorTask extends RemoteCreatorBase {
    @Override
    public final Object loadAd(AdServiceCreator clientApi) {
        return clientApi instanceof RemoteAdService ? createRemote((RemoteAdService) clientApi) : null;
    }

    public abstract Object createRemote(RemoteAdService service);

    @Override
    public abstract Object createLocal();

    @Override
    public abstract Object createFallback();
}
