/*
 * Passes a volume settings change to the sink without waiting; if that attempt returns a
 * FailedResult, it retries the delivery as a BlockingSend run through BlockingRunner with an empty
 * context.
 */
package app.ads;

import blocking.BlockingRunner;

import com.unity3d.ads.core.data.datasource.VolumeSettingsChange;

import lang.UnitValue;

import scope.EmptyContext;

public final class AdsVolumeHandler {

  public static final void handleVolumeChange(ChangeSink sink, VolumeSettingsChange volumeChange) {
    Object result = sink.tryAccept(volumeChange);
    if (result instanceof FailedResult) {
      // delivery failed without waiting, so it is retried while blocking
      BlockingSend block = new BlockingSend(sink, volumeChange, null);
      ((DeliveryResult) BlockingRunner.run(EmptyContext.INSTANCE, block)).getClass();
    } else {
      // Any other result is cast to UnitValue, so the cast throws if tryAccept returned some other
      // type.
      UnitValue value = (UnitValue) result;
      UnitValue unit = UnitValue.INSTANCE;
    }
  }
}
