package com.quavador.tvui.sdk;

/**
 * Binder side of IServerFeedback; TvuiClient uses its asInterface to reach the TVUI app.
 */
public abstract class IServerFeedbackStub extends IServerFeedback.Stub {
}
