/*
 * Gathers several unrelated callbacks into one class whose behaviour is picked by the type number
 * fixed at construction, so the same number means different things in different methods.
 * fromBundle rebuilds player objects such as track groups, ad state, cues and selection overrides
 * from Android Bundles, readFrom parses crash report parts from JSON, and apply_2 either encodes
 * reports to bytes or forwards to static helpers. Instances call each other: TrackGroup.CREATOR
 * and TrackSelectionOverride.CREATOR are themselves instances used for nested bundles, and thread
 * parsing creates a type 29 instance to read frames. A few methods ignore type entirely.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import app.ads.AdGroup;
import app.ads.AdPlaybackState;
import app.base.Assertions;
import app.bundle.BundleLists;
import app.chunk.BundledChunkExtractor;
import app.components.RegistrarProcessor;
import app.config.ConfigUpdate;
import app.config.ConfigUpdateListener;
import app.core.PlatformEnums;
import app.encoder.DataEncoder;
import app.encoding.JsonEncoder;
import app.events.EventHandler;
import app.extractor.Extractor;
import app.extractor.TrackOutput;
import app.format.FormatCreator;
import app.json.JsonObjectParser;
import app.util.ReceiverUnreachable;
import app.logging.LogBatch;
import app.mkv.MatroskaExtractor;
import app.mp4.FragmentedMp4Extractor;
import app.player.BundleCreator;
import app.player.Bundleable;
import app.player.Format;
import app.primitives.IntArrayAsList;
import app.rawcc.RawCcExtractor;
import app.report.BinaryImage;
import app.report.BuildIdMapping;
import app.report.CrashReport;
import app.report.ReportFile;
import app.report.ReportThread;
import app.report.RolloutAssignmentBuilder;
import app.report.RolloutVariant;
import app.reportjson.ReportJson;
import app.serialization.ReportSerializer;
import app.source.TrackGroup;
import app.source.TrackGroupArray;
import app.text.Cue;
import app.trackselection.SelectionOverride;
import app.trackselection.TrackSelectionOverride;
import app.trackselection.TrackSelectionOverrides;
import app.transport.LogEncoding;
import app.util.ListenerEvent;
import app.util.MimeTypes;
import app.video.ColorInfo;
import app.video.VideoSize;
import app.view.ViewPredicate;

import com.google.common.collect.c2_2;
import com.google.common.collect.n0_2;
import com.google.common.collect.r0_2;
import com.google.common.collect.v0_2;
import com.google.firebase.components.ComponentRegistrar;
import com.transistorsoft.locationmanager.activity.TSLocationManagerActivity;
import com.transistorsoft.locationmanager.config.TSBackgroundPermissionRationale;
import com.transistorsoft.locationmanager.scheduler.ScheduleAlarmReceiver;
import com.transistorsoft.locationmanager.scheduler.ScheduleEvent;
import com.transistorsoft.xms.g.common.api.ExtensionApiClient;
import com.transistorsoft.xms.g.common.api.Scope;
import com.transistorsoft.xms.g.common.data.Freezable;
import com.transistorsoft.xms.g.common.data.FreezableUtils;
import com.transistorsoft.xms.g.tasks.Task;
import com.transistorsoft.xms.g.tasks.Tasks;
import com.transistorsoft.xms.g.utils.Function;
import com.transistorsoft.xms.g.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves every implemented interface at once; callers choose behaviour only through
 * the type passed to a constructor, and a number not named in a switch falls to that method's
 * default branch.
 */
public final class TypedDispatcher implements ListenerEvent, BundleCreator, JsonObjectParser, ViewPredicate, ConfigUpdateListener, EventHandler, TSLocationManagerActivity.CompletionHandler, ScheduleEvent.Callback, Function, RegistrarProcessor {
    // Selects which of the shared behaviours this instance performs.
    public final int type;

    /**
     * Used where no collaborator is needed; nothing but the type is stored.
     */
    public TypedDispatcher(int i) {
        this.type = i;
    }

    /**
     * Does not consult type; the answer is the view's own focus state.
     */
    @Override
    public boolean isViewFocused(View view) {
        return view.hasFocus();
    }

    /**
     * Keeps only i; the collector and flag are not stored, so the instance behaves exactly like
     * one made with the one-argument constructor.
     */
    public TypedDispatcher(int i, EventCollector collector, boolean flag) {
        this.type = i;
    }

    /**
     * Picks a container parser from the format's container MIME type and wraps it with the track
     * id and format; returns null for text types other than raw closed captions, so callers must
     * handle a missing extractor.
     */
    public static BundledChunkExtractor createExtractor(int trackId, Format format, boolean isTrickPlay, ArrayList closedCaptions, TrackOutput customExtractorsFactory) {
        Extractor extractor;
        String containerMimeType = format.containerMimeType;
        // Text types are tested first, so a text MIME type never reaches the Matroska or MP4
        // branches.
        if (MimeTypes.isText(containerMimeType)) {
            // Of the text types only application/x-rawcc has a parser here; any other text
            // container yields null.
            if (!"application/x-rawcc".equals(containerMimeType)) {
                return null;
            }
            extractor = new RawCcExtractor(format);
        } else if (containerMimeType != null && (containerMimeType.startsWith("video/webm") || containerMimeType.startsWith("audio/webm") || containerMimeType.startsWith("application/webm") || containerMimeType.startsWith("video/x-matroska") || containerMimeType.startsWith("audio/x-matroska") || containerMimeType.startsWith("application/x-matroska"))) {
            extractor = new MatroskaExtractor(1);
        } else {
            // Every other type, including a null MIME type not classed as text, falls back to
            // fragmented MP4; trick-play tracks pass flag value 4 instead of 0, and the closed
            // captions list and TrackOutput argument are handed through.
            extractor = new FragmentedMp4Extractor(isTrickPlay ? 4 : 0, null, null, closedCaptions, customExtractorsFactory);
        }
        return new BundledChunkExtractor(extractor, trackId, format);
    }

    /**
     * Every branch, whatever type holds, checks the argument and then throws null, which raises
     * NullPointerException, so this listener never completes normally.
     */
    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                ReceiverUnreachable.check(obj);
                throw null;
            case 1:
                ReceiverUnreachable.check(obj);
                throw null;
            default:
                ReceiverUnreachable.check(obj);
                throw null;
        }
    }

    /**
     * Maps type to a conversion: 1 and 2 turn a report or log batch into bytes, 6 to 20 cast the
     * argument and forward it to a static helper, and any other type, including 0, 3 to 5 and
     * anything above 20, goes to Utils.e; an argument of the wrong class fails with
     * ClassCastException at the cast.
     */
    @Override
    public Object apply_2(Object obj) {
        switch (this.type) {
            case 1:
                CrashReport report = (CrashReport) obj;
                ReportSerializer.DEFAULT.getClass();
                // The report is encoded to a JSON string and returned as UTF-8 bytes; for example
                // a report whose JSON is 120 ASCII characters gives 120 bytes.
                String json = ReportJson.ENCODER.encode(report);
                return json.getBytes(Charset.forName("UTF-8"));
            case 2:
                LogBatch batch = (LogBatch) obj;
                // getClass on a null batch throws NullPointerException before any encoding starts;
                // the same call on the encoder below does the same for a null encoder.
                batch.getClass();
                DataEncoder encoder = LogEncoding.ENCODER;
                encoder.getClass();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // An IOException is swallowed, so the caller gets whatever bytes were written
                // before the failure, possibly an empty array, with no sign of error.
                try {
                    encoder.encode(batch, stream);
                } catch (IOException ignored) {
                }
                return stream.toByteArray();
            case 6:
                // Types 6 to 9 differ only in which static helper on ExtensionApiClient.Builder
                // receives the Scope.
                return ExtensionApiClient.Builder.Y((Scope) obj);
            case 7:
                return ExtensionApiClient.Builder.k0((Scope) obj);
            case 8:
                return ExtensionApiClient.Builder.J((Scope) obj);
            case 9:
                return ExtensionApiClient.Builder.g0((Scope) obj);
            case 10:
                // Types 10 and 11 pass a Freezable, 12 to 17 a Task, and 18 to 20 the raw object,
                // each to its own static helper.
                return FreezableUtils.Y((Freezable) obj);
            case 11:
                return FreezableUtils.J((Freezable) obj);
            case 12:
                return Tasks.g0((Task) obj);
            case 13:
                return Tasks.l0((Task) obj);
            case 14:
                return Tasks.Y((Task) obj);
            case 15:
                return Tasks.k0((Task) obj);
            case 16:
                return Tasks.m0((Task) obj);
            case 17:
                return Tasks.J((Task) obj);
            case 18:
                return Utils.c(obj);
            case 19:
                return Utils.f(obj);
            case 20:
                return Utils.b(obj);
            default:
                return Utils.e(obj);
        }
    }

    @Override
    public List components(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Rebuilds an object from a Bundle according to type: 0 TrackGroup, 1 TrackGroupArray, 2
     * AdPlaybackState, 3 AdGroup, 6 Cue, 8 SelectionOverride, 9 TrackSelectionOverrides, 10
     * TrackSelectionOverride, 12 ColorInfo; every other value, including 4, 5, 7 and 11, builds a
     * VideoSize.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Held here because types 1 and 10 decode nested track groups with it.
        TypedDispatcher trackGroupCreator = TrackGroup.CREATOR;
        int i = this.type;
        // flag starts true and is cleared by the Cue and SelectionOverride branches when a
        // required value is absent or invalid; index is the loop counter for type 9.
        boolean flag = true;
        int index = 0;
        switch (i) {
            case 0: {
                FormatCreator formatCreator = Format.CREATOR;
                // Keys are field numbers written in base 36, so field 0 is the key "0" and field 1
                // is "1".
                ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                n0_2 emptyMarker = r0_2.b;
                c2_2 formats = c2_2.e;
                // An absent list keeps the preset c2_2.e value, so BundleLists is only called when
                // the key exists.
                if (formatBundles != null) {
                    formats = BundleLists.fromBundleList(formatCreator, formatBundles);
                }
                // A missing id reads as the empty string rather than null.
                String string = bundle.getString(Integer.toString(1, 36), "");
                return new TrackGroup(string, formats.toArray(new Format[0]));
            }
            case 1: {
                TrackGroupArray emptyArray = TrackGroupArray.EMPTY;
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                c2_2 groups = c2_2.e;
                // Each nested bundle is turned back into a TrackGroup through TrackGroup.CREATOR;
                // an absent list keeps the preset value.
                if (groupBundles != null) {
                    groups = BundleLists.fromBundleList(trackGroupCreator, groupBundles);
                }
                return new TrackGroupArray(groups.toArray(new TrackGroup[0]));
            }
            case 2: {
                // Ad groups are decoded one by one through AdGroup.CREATOR, keeping list order; an
                // absent list gives zero groups rather than null.
                ArrayList adGroupBundles = bundle.getParcelableArrayList(AdPlaybackState.keyForField(1));
                AdGroup[] adGroups;
                if (adGroupBundles == null) {
                    adGroups = new AdGroup[0];
                } else {
                    adGroups = new AdGroup[adGroupBundles.size()];
                    for (int adIndex = 0; adIndex < adGroupBundles.size(); adIndex++) {
                        adGroups[adIndex] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) adGroupBundles.get(adIndex));
                    }
                }
                long resumePosition = bundle.getLong(AdPlaybackState.keyForField(2), 0L);
                // Defaults differ per field: the resume position defaults to 0, the content
                // duration to -9223372036854775807, which is Long.MIN_VALUE + 1, and the final int
                // field to 0 through getInt.
                long contentDuration = bundle.getLong(AdPlaybackState.keyForField(3), -9223372036854775807L);
                return new AdPlaybackState(null, adGroups, resumePosition, contentDuration, bundle.getInt(AdPlaybackState.keyForField(4)));
            }
            case 3: {
                long timeUs = bundle.getLong(AdGroup.keyForField(0));
                // count defaults to -1 when absent, while timeUs and the resume offset default to
                // 0 through getLong.
                int count = bundle.getInt(AdGroup.keyForField(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(AdGroup.keyForField(2));
                int[] states = bundle.getIntArray(AdGroup.keyForField(3));
                long[] durations = bundle.getLongArray(AdGroup.keyForField(4));
                long resumeOffset = bundle.getLong(AdGroup.keyForField(5));
                boolean serverSideInserted = bundle.getBoolean(AdGroup.keyForField(6));
                // Absent arrays become empty ones, so the AdGroup constructor never receives null
                // states, URIs or durations.
                int[] stateArray = states == null ? new int[0] : states;
                Uri[] uris = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
                if (durations == null) {
                    durations = new long[0];
                }
                return new AdGroup(timeUs, count, stateArray, uris, durations, resumeOffset, serverSideInserted);
            }
            case 6: {
                // Text, both alignments and the bitmap are each null when their key is absent.
                CharSequence charSequence = bundle.getCharSequence(Cue.keyForField(0));
                CharSequence text = charSequence != null ? charSequence : null;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(1));
                Layout.Alignment textAlignment = alignment != null ? alignment : null;
                Layout.Alignment multiRowValue = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(2));
                Layout.Alignment multiRowAlignment = multiRowValue != null ? multiRowValue : null;
                Bitmap bitmapValue = (Bitmap) bundle.getParcelable(Cue.keyForField(3));
                Bitmap bitmap = bitmapValue != null ? bitmapValue : null;
                float line;
                int lineType;
                // Line and line type are read only as a pair: if key 4 or key 5 is missing both
                // fall back, the line to -3.4028235E38 (negative Float.MAX_VALUE) and the type to
                // Integer.MIN_VALUE.
                if (bundle.containsKey(Cue.keyForField(4)) && bundle.containsKey(Cue.keyForField(5))) {
                    line = bundle.getFloat(Cue.keyForField(4));
                    lineType = bundle.getInt(Cue.keyForField(5));
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                // The remaining optional numbers follow the same rule, Integer.MIN_VALUE for ints
                // and -3.4028235E38 for floats, except shear, which defaults to 0.
                int lineAnchor = bundle.containsKey(Cue.keyForField(6)) ? bundle.getInt(Cue.keyForField(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Cue.keyForField(7)) ? bundle.getFloat(Cue.keyForField(7)) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(Cue.keyForField(8)) ? bundle.getInt(Cue.keyForField(8)) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size is also a pair, its value taken from key 10 and its type from key 9;
                // both keys must exist or both fall back.
                if (bundle.containsKey(Cue.keyForField(10)) && bundle.containsKey(Cue.keyForField(9))) {
                    textSize = bundle.getFloat(Cue.keyForField(10));
                    textSizeType = bundle.getInt(Cue.keyForField(9));
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size = bundle.containsKey(Cue.keyForField(11)) ? bundle.getFloat(Cue.keyForField(11)) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(Cue.keyForField(12)) ? bundle.getFloat(Cue.keyForField(12)) : -3.4028235E38f;
                int windowColor;
                // An absent window color uses -16777216, which is 0xFF000000 as an int, and clears
                // flag.
                if (bundle.containsKey(Cue.keyForField(13))) {
                    windowColor = bundle.getInt(Cue.keyForField(13));
                } else {
                    windowColor = -16777216;
                    flag = false;
                }
                // windowColorSet is true only when key 14 holds true and key 13 was present; for
                // example key 14 true with no key 13 gives false.
                boolean windowColorSet = !bundle.getBoolean(Cue.keyForField(14), false) ? false : flag;
                int verticalType = bundle.containsKey(Cue.keyForField(15)) ? bundle.getInt(Cue.keyForField(15)) : Integer.MIN_VALUE;
                float shearDegrees = bundle.containsKey(Cue.keyForField(16)) ? bundle.getFloat(Cue.keyForField(16)) : 0.0f;
                return new Cue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            }
            case 8: {
                // Group index and override type default to -1, so a missing key fails the check
                // below just like a negative value.
                int groupIndex = bundle.getInt(SelectionOverride.keyForField(0), -1);
                int[] tracks = bundle.getIntArray(SelectionOverride.keyForField(1));
                int overrideType = bundle.getInt(SelectionOverride.keyForField(2), -1);
                if (groupIndex < 0 || overrideType < 0) {
                    flag = false;
                }
                // A negative or missing index or type makes flag false before the argument check;
                // a missing track array then fails at getClass with NullPointerException.
                Assertions.checkArgument(flag);
                tracks.getClass();
                return new SelectionOverride(groupIndex, overrideType, tracks);
            }
            case 9: {
                TypedDispatcher overrideCreator = TrackSelectionOverride.CREATOR;
                TrackSelectionOverrides emptyOverrides = TrackSelectionOverrides.EMPTY;
                // Overrides are decoded through TrackSelectionOverride.CREATOR; an absent list
                // keeps the preset value.
                ArrayList overrideBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                n0_2 emptyMarker = r0_2.b;
                c2_2 overrides = c2_2.e;
                if (overrideBundles != null) {
                    overrides = BundleLists.fromBundleList(overrideCreator, overrideBundles);
                }
                // Each decoded override is handed to the builder with its own trackGroup as the
                // first argument, in list order.
                v0_2 builder = new v0_2(4);
                while (index < overrides.d) {
                    TrackSelectionOverride override = (TrackSelectionOverride) overrides.get(index);
                    builder.c(override.trackGroup, override);
                    index++;
                }
                return new TrackSelectionOverrides(builder.a());
            }
            case 10: {
                // The nested group bundle is required: getClass makes an absent one fail with
                // NullPointerException before decoding.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                groupBundle.getClass();
                TrackGroup trackGroup = (TrackGroup) trackGroupCreator.fromBundle(groupBundle);
                int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
                // Three outcomes: no index array uses the group-only constructor, an empty array
                // gives an empty list, and otherwise the array is passed to IntArrayAsList with
                // bounds 0 and its length, so [2, 5] covers both entries.
                return trackIndices == null ? new TrackSelectionOverride(trackGroup) : new TrackSelectionOverride(trackGroup, trackIndices.length == 0 ? Collections.emptyList() : new IntArrayAsList(0, trackIndices.length, trackIndices));
            }
            case 12:
                // Keys 0, 1 and 2 default to -1 and the byte array from key 3 is null when absent;
                // that array is the second constructor argument although it is read from key 3.
                return new ColorInfo(bundle.getInt(ColorInfo.keyForField(0), -1), bundle.getByteArray(ColorInfo.keyForField(3)), bundle.getInt(ColorInfo.keyForField(1), -1), bundle.getInt(ColorInfo.keyForField(2), -1));
            default:
                // The float from key 3 defaults to 1.0 and the ints from keys 0, 1 and 2 default
                // to 0.
                return new VideoSize(bundle.getFloat(VideoSize.keyForField(3), 1.0f), bundle.getInt(VideoSize.keyForField(0), 0), bundle.getInt(VideoSize.keyForField(1), 0), bundle.getInt(VideoSize.keyForField(2), 0));
        }
    }

    /**
     * Parses one JSON value chosen by type: 20 a session, 21 a report file, 22 a rollout
     * assignment, 23 and 24 a custom attribute, 25 an event, 26 a build id mapping, 27 a thread,
     * 28 a binary image, and any other type, 29 included, a frame. The hand-written branches read
     * one object, skip unknown keys and throw IllegalStateException naming required properties
     * that never appeared.
     */
    public Object readFrom(JsonReader jsonReader) throws IOException {
        switch (this.type) {
            case 20:
                return ReportJson.parseSession(jsonReader);
            case 21: {
                JsonEncoder encoder = ReportJson.ENCODER;
                // The reader must be at the start of an object; the loop consumes each name and
                // its value, so endObject below meets the closing brace.
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    if (nextName.equals("filename")) {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    } else if (!nextName.equals("contents")) {
                        jsonReader.skipValue();
                    } else {
                        // Contents arrive as Base64, decoded with flag 2, Android's NO_WRAP.
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                    }
                }
                jsonReader.endObject();
                if (filename != null && contents != null) {
                    return new ReportFile(filename, contents);
                }
                // Missing names are appended with a leading space in a fixed order; for example an
                // object holding only contents yields " contents"... rather, only " filename",
                // which is passed along with the prefix.
                StringBuilder missing = new StringBuilder();
                if (filename == null) {
                    missing.append(" filename");
                }
                if (contents == null) {
                    missing.append(" contents");
                }
                throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
            }
            case 22: {
                JsonEncoder encoder = ReportJson.ENCODER;
                // Fields go straight into a builder here, and no presence check runs in this
                // branch before build is called.
                RolloutAssignmentBuilder assignment = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            assignment.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            assignment.templateVersion = jsonReader.nextLong();
                            // Bit 1 of setFlags records that templateVersion was seen, since a
                            // long cannot be null.
                            assignment.setFlags |= 1;
                            break;
                        case "rolloutVariant": {
                            // The nested variant object is read in full here and must hold both
                            // ids; otherwise the exception is thrown as soon as that inner object
                            // closes, before the outer object is finished.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantName = jsonReader.nextName();
                                variantName.getClass();
                                if (!variantName.equals("variantId")) {
                                    if (!variantName.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                assignment.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                            } else {
                                StringBuilder missing = new StringBuilder();
                                if (rolloutId == null) {
                                    missing.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    missing.append(" variantId");
                                }
                                throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
                            }
                            break;
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            assignment.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return assignment.build();
            }
            // Types 23 and 24 share the same custom attribute parser.
            case 23:
            case 24:
                return ReportJson.parseCustomAttribute(jsonReader);
            case 25:
                return ReportJson.parseEvent(jsonReader);
            case 26: {
                JsonEncoder encoder = ReportJson.ENCODER;
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // All three strings are required; the message lists absent ones in the order arch,
                // libraryName, buildId whatever their order in the JSON.
                if (arch != null && libraryName != null && buildId != null) {
                    return new BuildIdMapping(arch, libraryName, buildId);
                }
                StringBuilder missing = new StringBuilder();
                if (arch == null) {
                    missing.append(" arch");
                }
                if (libraryName == null) {
                    missing.append(" libraryName");
                }
                if (buildId == null) {
                    missing.append(" buildId");
                }
                throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
            }
            case 27: {
                JsonEncoder encoder = ReportJson.ENCODER;
                jsonReader.beginObject();
                // Bit 1 of setFlags marks that importance was read, since 0 is a valid value and
                // cannot mean absent.
                byte setFlags = 0;
                String name = null;
                int importance = 0;
                List frames = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "frames":
                            // Each frame is read by a fresh type 29 instance, which reaches the
                            // default branch of this method and so calls parseFrame.
                            frames = ReportJson.parseArray(jsonReader, new TypedDispatcher(29));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            setFlags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Success needs importance seen plus name and frames; for example name and frames
                // without importance give a message listing " importance".
                if (setFlags == 1 && name != null && frames != null) {
                    return new ReportThread(name, importance, frames);
                }
                StringBuilder missing = new StringBuilder();
                if (name == null) {
                    missing.append(" name");
                }
                if ((setFlags & 1) == 0) {
                    missing.append(" importance");
                }
                if (frames == null) {
                    missing.append(" frames");
                }
                throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
            }
            case 28: {
                JsonEncoder encoder = ReportJson.ENCODER;
                jsonReader.beginObject();
                // Bit 1 marks baseAddress and bit 2 marks size, so setFlags equal to 3 means both
                // were read.
                byte setFlags = 0;
                String name = null;
                String uuid = null;
                long size = 0L;
                long baseAddress = 0L;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            setFlags = (byte) (setFlags | 2);
                            break;
                        case "uuid":
                            // uuid is optional: it is Base64-decoded with NO_WRAP and turned into
                            // text with CrashReport.CHARSET, and stays null when the key is
                            // absent.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), CrashReport.CHARSET);
                            break;
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            setFlags = (byte) (setFlags | 1);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Worked case: name and size without baseAddress leave setFlags at 2, so the
                // message lists " baseAddress".
                if (setFlags == 3 && name != null) {
                    return new BinaryImage(baseAddress, size, name, uuid);
                }
                StringBuilder missing = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    missing.append(" baseAddress");
                }
                if ((setFlags & 2) == 0) {
                    missing.append(" size");
                }
                if (name == null) {
                    missing.append(" name");
                }
                throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
            }
            default:
                // Every type not named above, including 29 used for frames, parses a single frame.
                return ReportJson.parseFrame(jsonReader);
        }
    }

    @Override
    public void onUpdate(ConfigUpdate update) {
    }

    @Override
    public void onComplete() {
        // Ignores type; the same static call runs for every instance.
        TSBackgroundPermissionRationale.c();
    }

    @Override
    public void onFinish() {
        // Ignores type; the same static call runs for every instance.
        ScheduleAlarmReceiver.c();
    }
}
