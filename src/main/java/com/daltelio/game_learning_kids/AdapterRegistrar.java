/*
 * Stateless helper with four shared instances that act as a flag-backed value source, a
 * binder-to-interface converter, a float scaler and an encoder registrar. getValue fetches the
 * measurement configuration singleton and returns one Long flag value. zza turns a raw IBinder
 * into an ads interface through zzbxm.zzb. evaluate scales one float read from an AnimationState.
 * registerAdapters needs an EncoderRegistry and adds twenty-one pairs of classes, each pair bound
 * to one shared encoder singleton.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbxm;
import com.google.android.gms.internal.ads.zzcfk;

import java.util.List;

public final class AdapterRegistrar implements FloatValueEvaluator, zzcfk, ValueProvider {
    /**
     * The class declares no fields, so these four instances behave the same, and callers can tell
     * them apart only by reference.
     */
    public static final AdapterRegistrar first = new AdapterRegistrar();
    public static final AdapterRegistrar second = new AdapterRegistrar();
    public static final AdapterRegistrar third = new AdapterRegistrar();
    public static final AdapterRegistrar fourth = new AdapterRegistrar();

    /**
     * Returns the flag as a boxed Long through the Object return type.
     */
    @Override
    public Object getValue() {
        // Before the flag is read, the supplier's value is cast and dereferenced. A null value
        // raises NullPointerException, and a value of another type raises ClassCastException. The
        // flag itself is then read statically and its Long unboxed, which also throws if it holds
        // null.
        List list = FlagRegistry2.flags;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.getValue()).getClass();
        // Reads initialUploadDelayTime where PointAdapter reads uploadMinimumDelay; otherwise the two getValue
        // methods match.
        return ((Long) MeasurementConfigFlags.initialUploadDelayTime.get()).longValue();
    }


    @Override
    public Object zza(Object unwrappedInterface) {
        // The cast throws ClassCastException if the argument is not an IBinder. The conversion
        // itself is left to zzbxm.zzb, whereas PointAdapter does its own local-interface lookup.
        return zzbxm.zzb((IBinder) unwrappedInterface);
    }

    // Each model type and its implementation type share one encoder.
    public void registerAdapters(Marker33 registry) {

        // The parameter is typed Marker33 but must be an EncoderRegistry at run time, or this cast
        // throws ClassCastException before any encoder is registered.
        EncoderRegistry encoders = (EncoderRegistry) registry;

        final CrashlyticsReportEncoder reportEncoder = CrashlyticsReportEncoder.INSTANCE;
        encoders.registerEncoder(ReportModel.class, reportEncoder);
        encoders.registerEncoder(ReportModelImpl.class, reportEncoder);

        final CrashSessionEncoder crashSessionEncoder = CrashSessionEncoder.INSTANCE;
        encoders.registerEncoder(CrashSessionModel.class, crashSessionEncoder);
        encoders.registerEncoder(CrashSessionModelImpl.class, crashSessionEncoder);

        final AppInfoEncoder appInfoEncoder = AppInfoEncoder.INSTANCE;
        encoders.registerEncoder(AppInfoModel.class, appInfoEncoder);
        encoders.registerEncoder(AppInfoModelImpl.class, appInfoEncoder);

        // In several pairs the first class does not follow the ...Model naming, as
        // SparseArrayUtils does here for ClsIdBinder. Keep each class with the encoder it is
        // listed with rather than matching classes to encoders by name.
        final ClsIdBinder clsIdBinder = ClsIdBinder.INSTANCE;
        encoders.registerEncoder(SparseArrayUtils.class, clsIdBinder);
        encoders.registerEncoder(ClsIdModelImpl.class, clsIdBinder);

        final IdentifierEncoder identifierEncoder = IdentifierEncoder.INSTANCE;
        encoders.registerEncoder(BaseEntry.class, identifierEncoder);
        encoders.registerEncoder(IdentifierModelImpl.class, identifierEncoder);

        final DeviceInfoEncoder deviceInfoEncoder = DeviceInfoEncoder.INSTANCE;
        encoders.registerEncoder(DataModel.class, deviceInfoEncoder);
        encoders.registerEncoder(DeviceInfoModelImpl.class, deviceInfoEncoder);

        final EventEncoder eventEncoder = EventEncoder.INSTANCE;
        encoders.registerEncoder(EventModel.class, eventEncoder);
        encoders.registerEncoder(EventModelImpl.class, eventEncoder);

        final LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        encoders.registerEncoder(BaseCallback.class, logEventEncoder);
        encoders.registerEncoder(LogEventModelImpl.class, logEventEncoder);

        final SessionReportEncoder sessionReportEncoder = SessionReportEncoder.INSTANCE;
        encoders.registerEncoder(BaseHolder.class, sessionReportEncoder);
        encoders.registerEncoder(SessionReportModelImpl.class, sessionReportEncoder);

        final CrashReportEncoder crashReportEncoder = CrashReportEncoder.INSTANCE;
        encoders.registerEncoder(EmptyBase.class, crashReportEncoder);
        encoders.registerEncoder(CrashReportModelImpl.class, crashReportEncoder);

        final ThreadInfoEncoder threadInfoEncoder = ThreadInfoEncoder.INSTANCE;
        encoders.registerEncoder(AbstractBase3.class, threadInfoEncoder);
        encoders.registerEncoder(ThreadInfoModelImpl.class, threadInfoEncoder);

        final FrameEncoder frameEncoder = FrameEncoder.INSTANCE;
        encoders.registerEncoder(FrameModel.class, frameEncoder);
        encoders.registerEncoder(FrameModelImpl.class, frameEncoder);

        final SignalEncoder signalEncoder = SignalEncoder.INSTANCE;
        encoders.registerEncoder(AbstractMarker.class, signalEncoder);
        encoders.registerEncoder(SignalModelImpl.class, signalEncoder);

        final ExitInfoEncoder exitInfoEncoder = ExitInfoEncoder.INSTANCE;
        encoders.registerEncoder(ExitInfoModel.class, exitInfoEncoder);
        encoders.registerEncoder(ExitInfoModelImpl.class, exitInfoEncoder);

        final AddressEncoder addressEncoder = AddressEncoder.INSTANCE;
        encoders.registerEncoder(AbstractBase2.class, addressEncoder);
        encoders.registerEncoder(AddressModelImpl.class, addressEncoder);

        final BinaryImageEncoder binaryImageEncoder = BinaryImageEncoder.INSTANCE;
        encoders.registerEncoder(BinaryImageModel.class, binaryImageEncoder);
        encoders.registerEncoder(BinaryImageModelImpl.class, binaryImageEncoder);

        final ArchMappingEncoder archMappingEncoder = ArchMappingEncoder.INSTANCE;
        encoders.registerEncoder(BaseMarker5.class, archMappingEncoder);
        encoders.registerEncoder(ArchMappingModelImpl.class, archMappingEncoder);

        final CustomAttributeEncoder customAttributeEncoder = CustomAttributeEncoder.INSTANCE;
        encoders.registerEncoder(CustomAttributeModel.class, customAttributeEncoder);
        encoders.registerEncoder(CustomAttributeModelImpl.class, customAttributeEncoder);

        final FilePayloadEncoder filePayloadEncoder = FilePayloadEncoder.INSTANCE;
        encoders.registerEncoder(FilePayloadModel.class, filePayloadEncoder);
        encoders.registerEncoder(FilePayloadModelImpl.class, filePayloadEncoder);

        final FilesOrgEncoder filesOrgEncoder = FilesOrgEncoder.INSTANCE;
        encoders.registerEncoder(Report.class, filesOrgEncoder);
        encoders.registerEncoder(FilesOrgModelImpl.class, filesOrgEncoder);

        final ExceptionEncoder exceptionEncoder = ExceptionEncoder.INSTANCE;
        encoders.registerEncoder(ExceptionModel.class, exceptionEncoder);
        encoders.registerEncoder(ExceptionModelImpl.class, exceptionEncoder);

    }

    @Override
    public Object evaluate(AnimationState reader, float scale) {
        // Reads the next float through ScaleCalculator.readFloat and multiplies it by scale. For a
        // value of 2.5 and a scale of 2, the result is 5.0, boxed as Float.
        return ScaleCalculator.readFloat(reader) * scale;
    }
}
