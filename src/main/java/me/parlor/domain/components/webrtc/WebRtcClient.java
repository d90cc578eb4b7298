/*
 * Sets up and drives one audio-only WebRTC call: start builds ICE servers from the list given to
 * setIceServers, creates the factory, the peer connection, a data channel and a local audio track,
 * and then tells the signaling stream to begin listening. Offers, answers, remote descriptions and
 * remote candidates arrive through the WebRtcCallback methods and run on one shared single-thread
 * executor. There, the nested SDP observer sets each created description locally and, after each
 * successful set, either asks signaling for an answer or flushes the queued candidates. A
 * subscription to the observer's subject manager sends the current local description out as an
 * offer or answer. disconnect releases the native objects on that same executor.
 */
package me.parlor.domain.components.webrtc;

import android.content.Context;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.repositoriy.parse.ParseConfig;
import me.parlor.repositoriy.parse.ParseConfigManager;
import me.parlor.repositoriy.parse.tables.IceServersParse;

import org.bradarex.apprtc.PeerConnectionClient;
import org.bradarex.apprtc.client.CallStatusUpdateInterface;
import org.bradarex.apprtc.client.ISignalingStream;
import org.bradarex.apprtc.client.PCObserver;
import org.bradarex.apprtc.client.SignalingStream;
import org.bradarex.apprtc.client.SubjectManager;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import rx.Subscription;

/**
 * One instance holds at most one peer connection at a time. start rebuilds the fields below, and
 * disconnect disposes and nulls them.
 */
public class WebRtcClient implements SignalingStream.WebRtcCallback {
    private static final String TAG = "PCObserver_tag";

    @Nullable
    private final Context context;
    private final ICallHistoryService callHistoryService;

    private PeerConnectionFactory factory;
    /**
     * Becomes true only when the audio codec parameter equals "ISAC". While true, both local and
     * remote SDP pass through preferCodec.
     */
    private boolean preferIsac;
    private @Nullable
    PeerConnection peerConnection;

    @Nullable
    List<PeerConnection.IceServer> iceServers;
    /**
     * Filled only by setIceServers and iterated by parseIceServersFromParse, which dereferences
     * it, so setIceServers must run before start.
     */
    @Nullable
    List<IceServersParse> iceServersParse;
    @Nullable
    PeerConnection.RTCConfiguration rtcConfig;
    private @Nullable
    MediaStream mediaStream;
    private final PCObserver pcObserver;
    private @Nullable
    DataChannel dataChannel;
    /**
     * Set by createOffer (true) or createAnswer (false) on the executor, and read by onSetSuccess
     * to choose between the offering and answering branches.
     */
    private boolean isInitiator;
    /**
     * Also a guard: onCreateSuccess keeps only the first SDP created after start or connect resets
     * this to null, and ignores any later ones.
     */
    private @Nullable
    SessionDescription localSdp; // either offer or answer SDP
    private @Nullable
    AudioSource audioSource;
    private @Nullable
    MediaConstraints sdpMediaConstraints;
    private final SDPObserver sdpObserver = new SDPObserver();
    /**
     * A non-null list means queue mode. start and connect install an empty list, and
     * drainCandidates flushes it and sets it to null so that later candidates go straight to the
     * connection.
     */
    private @Nullable
    List<IceCandidate> queuedRemoteCandidates;
    private @Nullable
    PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;
    /**
     * Left empty, so createAudioSource receives no added constraints.
     */
    private final MediaConstraints audioConstraints;
    /**
     * The executor is static and single-threaded, so SDP steps, candidates, track toggles and the
     * release from every instance run one at a time, in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Passed as null to the factory builder's setOptions.
     */
    PeerConnectionFactory.Options options = null;
    private final ParseConfig parseConfig = new ParseConfigManager();
    Gson gson = new Gson();
    /**
     * Cancelled in disconnect. A cancelled java.util.Timer cannot schedule again, so it is
     * finished after the first disconnect.
     */
    Timer statsTimer;
    ISignalingStream signalingStream;
    private final EglBase rootEglBase;
    private final SubjectManager subjectManager;
    private @Nullable
    Subscription subjectSubscription;

    /**
     * The PCObserver built here is later handed to createPeerConnection, and it also supplies
     * subjectManager, so the subject subscription and the connection events share one observer.
     * The EGL base is made once per instance and is used only by the hardware codec factories.
     */
    public WebRtcClient(ISignalingStream signalingStream, @NonNull Context context, ICallHistoryService callHistoryService, CallStatusUpdateInterface callStatusUpdateInterface) {
        this.signalingStream = signalingStream;
        this.context = context;
        this.callHistoryService = callHistoryService;
        pcObserver = new PCObserver(signalingStream, callStatusUpdateInterface);
        rootEglBase = EglBase.create();

        audioConstraints = new MediaConstraints();
        statsTimer = new Timer();

        subjectManager = pcObserver.getSubjectManager();
    }

    public void initialize() {
        signalingStream.setWebCallback(this);
    }


    /**
     * The subject subscription is refreshed as soon as this is called, but everything else waits
     * until the returned Completable is subscribed and then runs on an io thread. A non-null
     * argument builds servers straight from the entries stored by setIceServers, while null first
     * waits for the ICE_SERVERS config. Both paths reset localSdp and switch candidates into queue
     * mode before the connection exists.
     */
    public Completable start(@Nullable List<Map<String, String>> iceServacers) {
        createSubjectManager();
        Completable observable = Completable.fromRunnable(() -> {
            localSdp = null; // either offer or answer SDP
            preferIsac = false;
            peerConnectionParameters = getParams();
            queuedRemoteCandidates = new ArrayList<>();

            if (iceServacers != null) {
                Log.i("check_ice_servers", "list != null");
                iceServers = parseIceServersFromParse();
                createCallStream();
            } else {
                Log.i("check_ice_servers", "list == null");
                getIceServersAndCall();
            }
        }).subscribeOn(Schedulers.io());
        return observable;
    }

    @NonNull
    private List<PeerConnection.IceServer> parseIceServersFromParse() {
        List<PeerConnection.IceServer> iceServers;
        iceServers = new ArrayList<>();
        for (IceServersParse iceServersParse1 : iceServersParse) {

            if (iceServersParse1.getUsername() == null || iceServersParse1.getCredential() == null) {
                iceServers.add(new PeerConnection.IceServer(iceServersParse1.getUrl()));
            } else {
                iceServers.add(new PeerConnection.IceServer(iceServersParse1.getUrl(), iceServersParse1.getUsername(), iceServersParse1.getCredential()));
            }

        }
        return iceServers;
    }

    /**
     * Unlike start(list), this runs at once and always goes through the config fetch in
     * getIceServersAndCall.
     */
    public void start() {
        connect();
        createSubjectManager();
    }

    private void connect() {
        localSdp = null; // either offer or answer SDP
        preferIsac = false;
        peerConnectionParameters = getParams();
        queuedRemoteCandidates = new ArrayList<>();

        // Fire-and-forget on io; failures are logged inside getIceServersAndCall and never reach
        // the caller.
        Completable.fromRunnable(this::getIceServersAndCall).subscribeOn(Schedulers.io()).subscribe();
    }


    private void getIceServersAndCall() {
        Log.i("check_ice_servers", "getIceServersAndCall ");

        // The value emitted by the config fetch is not read here; servers still come from
        // iceServersParse. Because the result arrives asynchronously, start's Completable on the
        // null path can complete before any connection exists. Exceptions from building, including
        // those from createCallStream, are only logged.
        parseConfig.getConfigSingle(ParseConfig.ConfigKey.ICE_SERVERS).subscribeOn(Schedulers.io()).subscribe(o -> {
                    try {

                        Log.i("check_ice_servers", "default");
                        iceServers = parseIceServersFromParse();
                        createCallStream();
                    } catch (Exception e) {

                        Log.e("check_ice_servers", "error  " + e);
                    }

                }
                , e -> {
                    Log.e("check_ice_servers", "error " + e);
                });

    }

    /**
     * The order is required: the factory is initialized before it is built, the factory exists
     * before the peer connection, and createAudioTrack fills sdpMediaConstraints before any offer
     * or answer. listeningEvents comes last so that signaling starts only once the connection is
     * in place.
     */
    private void createCallStream() {

        preferIsac = peerConnectionParameters.audioCodec != null && peerConnectionParameters.audioCodec.equals("ISAC");
        // TCP candidates are disabled, all media shares one bundled transport with RTCP muxed on
        // it, and gathering continues after the first pass, so new local candidates can keep
        // appearing during the call.
        rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.offerExtmapAllowMixed = false;


        try {
            // Each trial is a "Name/Group/" segment appended in order. With FlexFEC and the AGC
            // flag both off, the result is "WebRTC-IntelVP8/Enabled/VideoFrameEmit/Enabled/".
            String fieldTrials = "";
            if (peerConnectionParameters.videoFlexfecEnabled) {
                fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
                Log.i(TAG, "Enable FlexFEC field trial.");
            }
            fieldTrials += "WebRTC-IntelVP8/Enabled/";

            if (peerConnectionParameters.disableWebRtcAGCAndHPF) {
                fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
                Log.i(TAG, "Disable WebRTC AGC field trial.");
            }

            fieldTrials += "VideoFrameEmit/Enabled/";

            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                    .setFieldTrials(fieldTrials)
                    .setEnableInternalTracer(true)
                    .createInitializationOptions());

            // Create peer connection factory.
            VideoEncoderFactory encoderFactory;
            VideoDecoderFactory decoderFactory;

            // The hardware path needs the shared EGL context. H264 High profile is enabled only
            // when videoCodec is exactly "H264 High"; otherwise the software factories are used.
            if (peerConnectionParameters.videoCodecHwAcceleration) {
                boolean enableH264HighProfile =
                        "H264 High".equals(peerConnectionParameters.videoCodec);
                encoderFactory = new DefaultVideoEncoderFactory(rootEglBase.getEglBaseContext(), true, enableH264HighProfile);
                decoderFactory = new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext());
            } else {
                encoderFactory = new SoftwareVideoEncoderFactory();
                decoderFactory = new SoftwareVideoDecoderFactory();
            }

            factory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoEncoderFactory(encoderFactory)
                    .setVideoDecoderFactory(decoderFactory)
                    .createPeerConnectionFactory();
        } catch (Exception e) {
            // Failures are only logged; the steps below then use whatever factory holds.
            Log.i(TAG, "error " + e);
        }


        // pcObserver receives this connection's events, such as local ICE candidates and state
        // changes.
        peerConnection = factory.createPeerConnection(rtcConfig, pcObserver);

        // A default Init is used unless dataChannelParameters is non-null, in which case each of
        // its fields is copied over.
        DataChannel.Init init = new DataChannel.Init();
        try {

            if (peerConnectionParameters.dataChannelParameters != null) {
                init.ordered = peerConnectionParameters.dataChannelParameters.ordered;
                init.negotiated = peerConnectionParameters.dataChannelParameters.negotiated;
                init.maxRetransmits = peerConnectionParameters.dataChannelParameters.maxRetransmits;
                init.maxRetransmitTimeMs = peerConnectionParameters.dataChannelParameters.maxRetransmitTimeMs;
                init.id = peerConnectionParameters.dataChannelParameters.id;
                init.protocol = peerConnectionParameters.dataChannelParameters.protocol;
            }
        } catch (Exception e) {
            Log.e("check_ice_servers", "error " + e);
        }

        if (peerConnection != null) {
            // The data channel and the audio track are added only when the factory returned a
            // connection.
            dataChannel = peerConnection.createDataChannel("ApprtcDemo data", init);
        }

        // Reset to answering mode; createOffer switches it to true.
        isInitiator = false;


        mediaStream = factory.createLocalMediaStream("ARDAMS");


        // createAudioTrack also stores audioSource and builds sdpMediaConstraints as side effects.
        mediaStream.addTrack(createAudioTrack());

        if (peerConnection != null) {
            // Each audio track is added to the connection individually rather than as a whole
            // stream.
            mediaStream.audioTracks.forEach(audioTrack -> peerConnection.addTrack(audioTrack));
        }


        Log.i(TAG, "peerConnectionParameters.aecDump " + peerConnectionParameters.aecDump);
        // When enabled, the dump goes to Download/audio.aecdump under external storage, truncating
        // any earlier file, with -1 passed as the size limit. A failure is logged and call setup
        // continues without the dump.
        if (peerConnectionParameters.aecDump) {
            try {
                File aecDumpFile = new File(Environment.getExternalStorageDirectory().getPath()
                        + File.separator + "Download/audio.aecdump");
                ParcelFileDescriptor aecDumpFileDescriptor =
                        ParcelFileDescriptor.open(aecDumpFile, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE
                                | ParcelFileDescriptor.MODE_TRUNCATE);
                factory.startAecDump(aecDumpFileDescriptor.getFd(), -1);
            } catch (IOException e) {
                Log.e(TAG, "Can not open aecdump file", e);
            } catch (Exception e) {
                Log.e(TAG, "another error " + e);
            }
        }


        Log.i(TAG, "Peer connection created.");
        signalingStream.listeningEvents();


    }

    @Override
    public Completable createWebOffer() {
        Log.i("ParlorPusher_Contr_sec", "createWebOffer");
        return createOffer();
    }

    @Override
    public Completable createWebAnswer() {
        return createAnswer();
    }

    /**
     * The OFFER type is attached here. The Completable finishes once setRemoteDescription has
     * queued its task on the executor, not when the description is actually applied;
     * setRemoteAnswer does the same for ANSWER.
     */
    @Override
    public Completable setRemoteOffer(String description) {
        return Completable.fromRunnable(() -> {
            setRemoteDescription(new SessionDescription(SessionDescription.Type.OFFER, description));
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setRemoteAnswer(String description) {
        return Completable.fromRunnable(() -> {
            setRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, description));
        }).subscribeOn(Schedulers.io());
    }


    /**
     * The track id "ARDAMSa0" and stream id "ARDAMS" are fixed, and the track starts enabled.
     */
    private AudioTrack createAudioTrack() {
        Log.i(TAG, "peerConnectionParameters.noAudioProcessing " + peerConnectionParameters.noAudioProcessing);
        audioSource = factory.createAudioSource(audioConstraints);
        AudioTrack audioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
        audioTrack.setEnabled(true);

        // Asks to receive audio but not video. createOffer and createAnswer pass this object, so
        // they depend on createCallStream having run.
        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));

        return audioTrack;
    }

    /**
     * Runs on the executor so that it stays ordered after the connection tasks. It toggles only
     * the first audio track and does nothing before the stream is built or after disconnect.
     */
    public void setAudioSourceEnabled(final boolean enable) {
        Log.i("check_ice_servers", "setAudioSourceEnabled " + enable);
        executor.execute(() -> {
            if (mediaStream != null && !mediaStream.audioTracks.isEmpty())
                mediaStream.audioTracks.get(0).setEnabled(enable);
        });

    }


    @Override
    public Completable addRemoteIceCandidate(final IceCandidate candidate) {
        Completable observable = Completable.fromRunnable(() -> {
            if (peerConnection != null) {
                // Locks the same monitor as the synchronized drainCandidates, so the check of the
                // queue and the add cannot interleave with a flush.
                synchronized (this) {
                    if (queuedRemoteCandidates != null) {
                        queuedRemoteCandidates.add(candidate);
                        Log.i(TAG, "add remote candidate 1 " + candidate.sdp);
                    } else {
                        peerConnection.addIceCandidate(candidate);
                        Log.i(TAG, "add remote candidate 2 " + candidate.sdp);
                    }
                }
            }
        }).subscribeOn(Schedulers.from(executor));
        return observable;
    }

    /**
     * Called only from onSetSuccess. If there are three queued candidates and one throws, the
     * other two are still added, because each failure is swallowed separately. Setting the list to
     * null then ends queue mode for good until the next start.
     */
    private synchronized void drainCandidates() {
        if (queuedRemoteCandidates != null) {
            Log.i(TAG, "Add " + queuedRemoteCandidates.size() + " remote candidates");
            for (IceCandidate candidate : queuedRemoteCandidates) {
                try {
                    peerConnection.addIceCandidate(candidate);
                } catch (Exception e) {
                }
            }
            queuedRemoteCandidates = null;
        }
    }

    /**
     * Copies the argument, so later changes to the caller's list are not seen; a null argument
     * throws.
     */
    public void setIceServers(List<IceServersParse> iceServers) {
        iceServersParse = new ArrayList<>(iceServers);
    }

    /**
     * Returns a new object with fixed literal values on every start; the strings "1700" and "32"
     * parse to the ints 1700 and 32.
     */
    private PeerConnectionClient.PeerConnectionParameters getParams() {
        return new PeerConnectionClient.PeerConnectionParameters(
                false, false, false,
                0, 0, 0, Integer.parseInt("1700"), "VP8", true,
                false, Integer.parseInt("32"), "OPUS",
                false, false, false, false,
                false, false, false, false, null);
    }

    /**
     * Moves ISAC payload types to the front of the first audio m-line. For example, "m=audio 9
     * UDP/TLS/RTP/SAVPF 111 103 104" with "a=rtpmap:103 ISAC/16000" becomes "... SAVPF 103 111
     * 104". The SDP is returned unchanged when there is no audio m-line, no ISAC rtpmap, or a
     * malformed m-line; otherwise it is rejoined with a trailing CRLF.
     */
    private static String preferCodec(String sdpDescription) {
        final String[] lines = sdpDescription.split("\r\n");
        final int mLineIndex = findMediaDescriptionLine(lines);
        if (mLineIndex == -1) {
            Log.i(TAG, "No mediaDescription line, so can't prefer ISAC");
            return sdpDescription;
        }
        // A list with all the payload types with name ISAC.
        final List<String> isacPayloadTypes = new ArrayList<>();
        // Find all the ISAC payload types from the corresponding rtpmap attributes.
        // Usually a line looks like this: 'a=rtpmap:103 ISAC/16000/1'
        // where 103 is the payload type.
        final Pattern isacPattern = Pattern.compile("^a=rtpmap:(\\d+) ISAC(/\\d+)+[\r]?$");
        // The codec name is matched case-sensitively, and at least one "/number" must follow it,
        // so "a=rtpmap:103 ISAC" alone does not match.
        for (String line : lines) {
            final Matcher isacMatcher = isacPattern.matcher(line);
            if (isacMatcher.matches()) {
                isacPayloadTypes.add(isacMatcher.group(1));
            }
        }

        if (isacPayloadTypes.isEmpty()) {
            Log.i(TAG, "No payload types with name ISAC");
            return sdpDescription;
        }

        final String newMLine = movePayloadTypesToFront(isacPayloadTypes, lines[mLineIndex]);
        if (newMLine == null) {
            return sdpDescription;
        }
        Log.i(TAG, "Change media description from: " + lines[mLineIndex] + " to " + newMLine);
        lines[mLineIndex] = newMLine;
        return joinString(Arrays.asList(lines), "\r\n", true /* delimiterAtEnd */);
    }

    /**
     * Returns only the first audio m-line. The trailing space in the prefix keeps lines such as
     * "m=audiox" from matching.
     */
    private static int findMediaDescriptionLine(String[] sdpLines) {
        for (int i = 0; i < sdpLines.length; ++i) {
            if (sdpLines[i].startsWith("m=audio ")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The first three tokens are kept as the header. removeAll drops every copy of the preferred
     * types from the rest, and the preferred types are then inserted in the order their rtpmap
     * lines appeared. With a header plus [111, 103, 104] and preferred [103], the result is header
     * 103 111 104.
     */
    private static String movePayloadTypesToFront(List<String> preferredPayloadTypes, String mLine) {
        // The format of the media description line should be: m=<media> <port> <proto> <fmt> ...
        final List<String> origLineParts = Arrays.asList(mLine.split(" "));
        // Three or fewer tokens means there is no payload list; returning null makes preferCodec
        // keep the original SDP.
        if (origLineParts.size() <= 3) {
            Log.e(TAG, "Wrong SDP media description format: " + mLine);
            return null;
        }
        final List<String> header = origLineParts.subList(0, 3);
        final List<String> unpreferredPayloadTypes =
                new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
        unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
        // Reconstruct the line with |preferredPayloadTypes| moved to the beginning of the
        // payload types.
        final List<String> newLineParts = new ArrayList<>();
        newLineParts.addAll(header);
        newLineParts.addAll(preferredPayloadTypes);
        newLineParts.addAll(unpreferredPayloadTypes);
        return joinString(newLineParts, " ", false /* delimiterAtEnd */);
    }

    /**
     * For ["a","b"] with "," and delimiterAtEnd true, this yields "a,b,". An empty iterable gives
     * "" even when delimiterAtEnd is true.
     */
    private static String joinString(
            Iterable<? extends CharSequence> s, String delimiter, boolean delimiterAtEnd) {
        Iterator<? extends CharSequence> iter = s.iterator();
        if (!iter.hasNext()) {
            return "";
        }
        StringBuilder buffer = new StringBuilder(iter.next());
        while (iter.hasNext()) {
            buffer.append(delimiter).append(iter.next());
        }
        if (delimiterAtEnd) {
            buffer.append(delimiter);
        }
        return buffer.toString();
    }




    /**
     * A single instance serves every create and set call on the connection. Its callbacks arrive
     * on WebRTC threads, so follow-up work is posted to the executor.
     */
    private class SDPObserver implements SdpObserver {


        SDPObserver() {
        }

        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            Log.i(TAG, "onCreateSuccess. ");
            String sdpDescription = origSdp.description;
            if (localSdp != null) {
                Log.e(TAG, "Multiple SDP create.");
                return;
            }
            if (preferIsac) {
                // Local SDP is rewritten only when ISAC is preferred; otherwise it is passed on
                // unchanged.
                sdpDescription = preferCodec(sdpDescription);
            }

            final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
            // localSdp is set before the executor hop, so a second onCreateSuccess that arrives
            // meanwhile is already rejected by the guard above.
            localSdp = sdp;
            executor.execute(() -> {
                // Checked again inside the task, because a disconnect queued earlier may already
                // have nulled the connection.
                if (peerConnection != null) {
                    Log.i(TAG, "Set local SDP from " + sdp.type);
                    switch (sdp.type) {
                        case OFFER:
                        case ANSWER:
                            break;
                    }
                    peerConnection.setLocalDescription(sdpObserver, sdp);

                }
            });

        }

        @Override
        public void onSetSuccess() {
            executor.execute(() -> {
                if (peerConnection == null) {
                    return;
                }
                if (isInitiator) {
                    // For offering peer connection we first create offer and set
                    // local SDP, then after receiving answer set remote SDP.
                    if (peerConnection.getRemoteDescription() != null) {
                        if (peerConnection.getRemoteDescription().type == SessionDescription.Type.OFFER) {
                            Log.i(TAG, "create answer");
                            signalingStream.createAnswer();
                        }
                        drainCandidates();
                    }
                } else {
                    // In case of answering phone,
                    // when we set remote SDP we should create local answer.
                    if (peerConnection.getLocalDescription() != null) {
                        // We've just set local description, so drain remote
                        // ICE candidates.
                        drainCandidates();
                    } else if (peerConnection.getRemoteDescription().type == SessionDescription.Type.OFFER) {
                        // We've just set remote offer, lets create answer.
                        signalingStream.createAnswer();
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(final String error) {
            // Only logged. localSdp stays null, so a later create can still succeed.
            Log.e(TAG, "createSDP error: " + error);
        }

        @Override
        public void onSetFailure(final String error) {
            // The error is also recorded in call history, fire-and-forget on io, when a history
            // service was supplied.
            Log.i(TAG, "setSDP error: " + error);

            if (callHistoryService != null) {
                callHistoryService.addDirectCallError(error).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    /**
     * isInitiator is set before the create call so that the later onSetSuccess calls take the
     * offering branch. Before a connection exists this completes without doing anything.
     */
    public Completable createOffer() {
        Completable completable = Completable.fromRunnable(() -> {
            if (peerConnection != null) {
                Log.i("PCObserver_tag", "PC Create OFFER");
                isInitiator = true;
                peerConnection.createOffer(sdpObserver, sdpMediaConstraints);
            }
        }).subscribeOn(Schedulers.from(executor));
        return completable;
    }

    public Completable createAnswer() {
        Completable observable = Completable.fromRunnable(() -> {
            if (peerConnection != null) {
                Log.i("PCObserver_tag", "PC create ANSWER");

                // Puts onSetSuccess into the answering branch for the description that follows.
                isInitiator = false;
                peerConnection.createAnswer(sdpObserver, sdpMediaConstraints);
            }
        }).subscribeOn(Schedulers.from(executor));
        return observable;

    }

    /**
     * Remote SDP gets the same ISAC rewrite as local SDP, plus an opus start bitrate when
     * audioStartBitrate is greater than 0. peerConnectionParameters must already be set by start.
     */
    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(() -> {
            if (peerConnection == null) {
                return;
            }
            String sdpDescription = sdp.description;
            if (preferIsac) {
                sdpDescription = preferCodec(sdpDescription);
            }

            if (peerConnectionParameters.audioStartBitrate > 0) {
                sdpDescription = setStartBitrate(sdpDescription, peerConnectionParameters.audioStartBitrate);
            }
            Log.i(TAG, "Set remote SDP. " + sdp.type);
            SessionDescription sdpRemote = new SessionDescription(sdp.type, sdpDescription);
            peerConnection.setRemoteDescription(sdpObserver, sdpRemote);
        });
    }

    /**
     * Finds the first lowercase "opus" rtpmap, for example "a=rtpmap:111 opus/48000/2". With 32
     * kbps, an existing "a=fmtp:111 minptime=10" becomes "a=fmtp:111 minptime=10;
     * maxaveragebitrate=32000"; otherwise a new "a=fmtp:111 maxaveragebitrate=32000" line is
     * inserted. The SDP is unchanged when no opus rtpmap exists.
     */
    private static String setStartBitrate(String sdpDescription, int bitrateKbps) {
        final String[] lines = sdpDescription.split("\r\n");
        final Pattern opusPattern = Pattern.compile("^a=rtpmap:(\\d+) opus(/\\d+)+[\r]?$");
        String opusPayloadType = null;
        int opusPayloadLine = -1;
        for (int i = 0; i < lines.length; i++) {
            final Matcher opusMatcher = opusPattern.matcher(lines[i]);
            if (opusMatcher.matches()) {
                opusPayloadType = opusMatcher.group(1);
                opusPayloadLine = i;
                break;
            }
        }
        if (opusPayloadType == null) {
            Log.w(TAG, "No rtpmap for opus codec");
            return sdpDescription;
        }
        Log.i(TAG, "Found opus rtpmap " + opusPayloadType + " at " + lines[opusPayloadLine]);

        // Check if a=fmtp string already exist in remote SDP for this codec and
        // update it with new bitrate parameter.
        final Pattern formatPattern = Pattern.compile("^a=fmtp:" + opusPayloadType + " \\w+=\\d+.*[\r]?$");
        boolean changed = false;
        for (int i = 0; i < lines.length; ++i) {

            final Matcher formatMatcher = formatPattern.matcher(lines[i]);
            if (formatMatcher.matches()) {
                Log.i(TAG, "Found opus " + lines[i]);
                lines[i] += "; maxaveragebitrate=" + bitrateKbps * 1000;
                Log.i(TAG, "Update remote SDP line: " + lines[i]);
                changed = true;
                break;
            }
        }

        final StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            newSdpDescription.append(lines[i]).append("\r\n");
            // Append new a=fmtp line if no such line exist.
            if (!changed && i == opusPayloadLine) {
                final String fmtpLine = "a=fmtp:" + opusPayloadType + " maxaveragebitrate=" + bitrateKbps * 1000;
                Log.i(TAG, "Add remote SDP line: " + fmtpLine);
                newSdpDescription.append(fmtpLine).append("\r\n");
            }
        }
        return newSdpDescription.toString();
    }


    public void disconnect() {
        // Runs on the caller's thread right away, while the native release below waits its turn on
        // the executor.
        statsTimer.cancel();

        // The release runs on the executor, after the tasks already queued there, so none of them
        // meets a disposed connection; the data channel goes before the peer connection. Nulling
        // the connection makes later tasks and candidates return early.
        executor.execute(() -> {
            if (dataChannel != null) {
                dataChannel.dispose();
                dataChannel = null;
            }

            if (peerConnection != null) {
                peerConnection.dispose();
                peerConnection = null;
            }

            if (mediaStream != null) {
                mediaStream.dispose();
                mediaStream = null;
            }

            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }

            // The factory is disposed last, after the connection, stream and source it created.
            if (factory != null) {
                factory.dispose();
                factory = null;
            }

            options = null;
            Log.i("check_crahs", "Closing peer connection done.");
        });
    }


    /**
     * Unsubscribes any earlier subscription so that repeated start calls keep exactly one
     * listener. Each emission reads the connection's current local description and sends it as an
     * offer or answer according to its type. The emitted value itself is not used.
     */
    private void createSubjectManager() {

        if (subjectSubscription != null) {
            subjectSubscription.unsubscribe();
        }
        subjectSubscription = subjectManager.subscribeSubject().subscribe(o -> {
            // Read once per emission; the connection may be null after disconnect, in which case
            // nothing is sent.
            @Nullable SessionDescription localDescription = peerConnection == null ? null : peerConnection.getLocalDescription();
            if (peerConnection == null || localDescription == null) {

            } else if (localDescription.type == SessionDescription.Type.OFFER) {
                Log.i("ParlorPusher_Contr_sec", "send offer from subject ");

                signalingStream.sendOffer(localDescription);
            } else if (localDescription.type == SessionDescription.Type.ANSWER) {

                signalingStream.sendAnswer(localDescription);
            }
        });
    }

}
