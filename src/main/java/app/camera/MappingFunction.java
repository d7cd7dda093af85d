/*
 * Maps an input object according to kind. Kinds 0 to 3 give fixed or simple Boolean/null results,
 * kind 4 wraps camera info in an adapter, and kind 5 looks up encoder info for an encoder config.
 * Any other kind turns a video profile into an encoder config and fits its bitrate to what the
 * encoder supports.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;

import java.util.List;

import base.CameraInfo;
import app.core.ConfigOption;
import base.ConfigOptions;
import core.Timebase;
import core.VideoProfile;
import encoder.EncoderConfig;
import encoder.EncoderConfigBuilder;
import encoder.InvalidConfigException;
import encoder.VideoEncoderInfo;
import functions.Mapper;
import output.OutputSpec;
import quality.QualitySelector;
import stream.CameraInfoAdapter;
import util.HashCapacity;

public final class MappingFunction implements Mapper {
	/**
	 * Selects the branch of apply; any value other than 0 to 5 falls to the default branch, which
	 * expects a VideoProfile.
	 */
	public final int kind;

	public MappingFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object obj) {
		Object info=null;
		switch (this.kind) {
			case 0:
				Void voidR = (Void) obj;
				return Boolean.TRUE;
			case 1:
				// True only when some element of the list equals Boolean.TRUE; an empty list gives
				// false.
				return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
		 case 2:
				TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
				int i = CaptureDefaults.defaultValue;
				return Boolean.FALSE;
			case 3:
				List list = (List) obj;
				ConfigOption option = ConfigOptions.defaultOption;
				return null;
			case 4:
				return new CameraInfoAdapter((CameraInfo) obj);
			case 5:
				EncoderConfig config = (EncoderConfig) obj;
				QualitySelector quality = OutputSpec.defaultQuality;
				try {
					info = VideoEncoderInfo.from(config);
					return info;
				} catch (InvalidConfigException e) {
					HashCapacity.logWarning("VideoCapture", "Unable to find VideoEncoderInfo", e);
					// info is still null here, so a failed lookup yields null.
					return info;
				}
			default:
				VideoProfile profile = (VideoProfile) obj;
				// A null profile maps to null before any config is built.
				if (profile == null) {
					return profile;
				}
				EncoderConfigBuilder builder = EncoderConfig.builder();
				String mimeType = profile.mimeType;
				if (mimeType == null) {
					throw new NullPointerException("Null mimeType");
				}
				builder.mimeType = mimeType;
				builder.profile = profile.profile;
				builder.resolution = new Size(profile.width, profile.height);
				builder.frameRate = profile.frameRate;
				builder.bitrate = profile.bitrate;
				builder.timebase = Timebase.UPTIME;
				EncoderConfig result = builder.build();
				try {
					VideoEncoderInfo encoderInfo = VideoEncoderInfo.from(result);
					// Clamps the profile bitrate into the encoder's supported range; with a range
					// of 1 to 40000000 and a bitrate of 50000000, this yields 40000000.
					int intValue = encoderInfo.getBitrateRange().clamp(Integer.valueOf(result.bitrate));
					// Returns the same profile when the bitrate is already in range, otherwise a
					// copy that differs only in bitrate.
					return intValue == result.bitrate ? profile : VideoProfile.create(profile.codec, profile.mimeType, intValue, profile.frameRate, profile.width, profile.height, profile.profile, profile.bitDepth, profile.chromaSubsampling, profile.hdrFormat);
				} catch (InvalidConfigException e) {
					// If no encoder matches the config, the profile maps to null.
					return null;
				}
		}
	}
}
