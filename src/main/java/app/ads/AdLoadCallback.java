/*
 * Abstract load callback type; adds no members to AdCallbackBase.
 */
package app.ads;

import adapi.AdCallbackBase;

public abstract class AdLoadCallback extends AdCallbackBase {}
