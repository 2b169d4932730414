/*
 * Runnable that has the held connection's settings writer apply settings to that connection. Its
 * label for NamedRunnable is the format "OkHttp %s settings" with the given arguments.
 */
package com.daltelio.game_learning_kids;

public final class SettingsRunnable extends NamedRunnable
{
    public final ConnectionHolder connection;

    public SettingsRunnable(ConnectionHolder holder, Object... okhttp)
    {
        super("OkHttp %s settings", okhttp);
        connection = holder;
    }

    @Override
    public final void execute()
    {
        Http2Connection okhttp = (Http2Connection) connection.stream;
        okhttp.settingsWriter.applySettings(okhttp);
    }
}
