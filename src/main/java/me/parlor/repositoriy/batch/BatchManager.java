/*
 * Sends chat and direct-call push notifications and keeps the Batch user profile in step with the
 * Parse user. Chat pushes go either through the Batch transactional REST API or through the
 * Firebase callable function "callPushSendB"; direct-call pushes can use either route. The Batch
 * route builds one JSON body and posts it to both the Android and the iOS Batch app endpoints. The
 * Firebase route wraps a payload map with the recipients and the message body. All members are
 * static and keep no state between calls.
 */
package me.parlor.repositoriy.batch;

import android.content.Context;
import android.util.Log;

import com.batch.android.Batch;
import com.batch.android.json.JSONArray;
import com.batch.android.json.JSONException;
import com.batch.android.json.JSONObject;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.parse.ParseUserHelper;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BatchManager {
    private static final String PUSH_PROVIDER = "firebase";
    private static final String BATCH = "batch";
    private static final String TAG = "BatchManager";

    /**
     * The class is used only through its static methods; this package-private constructor just
     * logs.
     */
    BatchManager() {
        Log.wtf("TAG", "init class");
    }

    /**
     * A user with no user agent is skipped entirely, and neither the Batch profile nor the push
     * provider fields are touched. Age must be non-null, since intValue is called on it.
     */
    public static void initBatchUser(ParseUserWrapper parseUser) {
        if (parseUser.getUserAgent() == null) {
            return;
        }
        Batch.User.editor()
                .setIdentifier(parseUser.getObjectId())
                .setAttribute("age", parseUser.getAge().intValue())
                .setAttribute("country", parseUser.getCountry())
                .setAttribute("gender", parseUser.getGender())
                .setAttribute("user_agent", parseUser.getUserAgent())
                .setAttribute("token_fcm", parseUser.getTokenFcm())
                .setAttribute("version", "5.0.78")
                .save();
        // The provider fields are set only after the Batch profile edit is saved.
        parseUser.setPushProvider(PUSH_PROVIDER);
        parseUser.setPushProviders(PUSH_PROVIDER + ", " + BATCH);
    }

    /**
     * Removes the identifier and all attributes, so this device is no longer tied to the
     * logged-out user in Batch.
     */
    public static void logoutBatchUser() {
        Batch.User.editor()
                .setIdentifier(null)
                .clearAttributes()
                .save();
    }

    public static void sendMessagePushFcm(String thread_id, ChatMessage chatMessage, boolean isFanclub, List<Long> custom_ids_list) {
        Log.i(TAG, "sendMessagePushFcm");
        // The message text is passed twice: once as the notification body and once inside the
        // custom payload map.
        sendMessageFcm(custom_ids_list, chatMessage.getPayload(), initCustomPayloadMap(thread_id, chatMessage.getPayload(), chatMessage.getType(), isFanclub, custom_ids_list));

    }

    private static void sendMessageFcm(List<Long> custom_ids_list, String message, Map payMap) {
        getFunctionFcm(custom_ids_list, message, payMap);
    }

    /**
     * Returns the JSON payload as a string, because the Batch body stores custom_payload as a
     * string value.
     */
    private static String initCustomPayloadBatch(String thread_id, String message_text, int type, boolean isFanclub) throws JSONException {
        Log.i(TAG, "initCustomPayloadBatch");
        return initCustomPayload(thread_id, message_text, type, isFanclub).toString();

    }

    public static void sendMessagePushBatch(Context context, String thread_id, ChatMessage chatMessage, boolean isFanclub, List<String> custom_ids_list) {
        sendMessage(context, createMsgJsonPushBatch(thread_id, chatMessage.getPayload(), chatMessage.getType(),
                isFanclub, custom_ids_list).toString());
    }


    /**
     * The same request body is posted to both the Android and the iOS Batch app endpoints.
     * mergeArrayDelayError lets one request finish even if the other fails, and any error is
     * logged only after both have ended. ignoreElements discards the response models.
     */
    private static void sendMessage(Context context, String json_string) {
        Log.i(TAG, "sendMessage from batch");
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json_string);
        BatchTransactionalApi batchTransactionalApi = ParlorApp.get().getAppComponent().batchTransactionalApi();

        Completable completable = batchTransactionalApi.sendMessageV2(context.getString(R.string.batch_rest_api_key),
                context.getString(R.string.batch_api_v2_key),
                requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();

        Completable iOSCompletable = batchTransactionalApi.sendMessageIOSV2(context.getString(R.string.batch_rest_api_key),
                context.getString(R.string.ios_batch_api_key),
                requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
        Completable allCompletable = Completable.mergeArrayDelayError(completable, iOSCompletable);

        allCompletable.subscribe(() -> {
        }, throwable -> Log.e(TAG, "sendMessage from batch failed", throwable));
    }

    /**
     * return JSON-message for the Batch transactional API call
     **/
    private static JSONObject createMsgJsonPushBatch(String thread_id, String message_text, int type, boolean isFanclub,
                                                     List<String> custom_ids_list) {
        Log.i(TAG, "createMsgJsonPushBatch");
        // If building the JSON throws, the error is only printed and the object built up to that
        // point is returned and still sent.
        JSONObject msg = new JSONObject();
        try {
            JSONObject message = new JSONObject();
            message.put("body", message_text);
            msg.put("group_id", "Chat");
            msg.put("custom_payload", initCustomPayloadBatch(thread_id, message_text, type, isFanclub));
            msg.put("recipients", initRecepients(custom_ids_list));
            msg.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Builds the Batch payload with an iOS-style aps block. For sender name N and text "hi", alert
     * is "N wrote: hi" and text is "wrote: hi". For a fan club post, alert is "N has posted
     * something for Fan Club" and text drops the name.
     */
    private static JSONObject initCustomPayload(String thread_id, String message_text, int type, boolean isFanclub) throws JSONException {
        Log.i(TAG, "initCustomPayload");
        String user_id = String.valueOf(ParseUserHelper.getUserId());
        String sender_name = ParseUserHelper.getNickName();
        JSONObject aps = new JSONObject();
        JSONObject full_push = new JSONObject();

        String text_message_your = String.format("%s wrote: %s", sender_name, message_text);
        String text_message_fanclub = String.format("%s has posted something for Fan Club", sender_name);
        aps.put("alert", isFanclub ? text_message_fanclub : text_message_your);
        aps.put("sound", "");
        aps.put("badge", "increment");
        aps.put("content-available", 1);

        full_push.put("message_type", String.valueOf(type));
        full_push.put("thread_entity_id", thread_id);
        // Here the date goes in as a number; the FCM map below stores it as a string.
        full_push.put("message_date", System.currentTimeMillis());
        full_push.put("text", isFanclub ? "has posted something for Fan Club" : String.format("wrote: %s", message_text));
        full_push.put("message_sender_entity_id", user_id);
        full_push.put("message_entity_id", "");
        full_push.put("sender_name", sender_name);
        full_push.put("sender_profile_pic", ParseUserHelper.getProfileImageUrl());
        full_push.put("action", "message_recieved");

        full_push.put("aps", aps);
        return full_push;
    }

    /**
     * Builds the same fields as initCustomPayload, but as a plain map without the aps block.
     */
    private static Map<String, Object> initCustomPayloadMap(String thread_id, String message_text, int type, boolean isFanclub, List<Long> custom_ids_list) {
        Log.i(TAG, "initCustomPayloadMap");
        String user_id = String.valueOf(ParseUserHelper.getUserId());
        String sender_name = ParseUserHelper.getNickName();
        Map<String, Object> full_push = new HashMap<>();
        full_push.put("message_type", String.valueOf(type));
        full_push.put("thread_entity_id", thread_id);
        full_push.put("message_date", String.valueOf(System.currentTimeMillis()));
        full_push.put("text", isFanclub ? "has posted something for Fan Club" : String.format("wrote: %s", message_text));
        full_push.put("message_sender_entity_id", user_id);
        // Holds the recipients list's toString form, for example "[12, 34]".
        full_push.put("message_entity_id", "" + custom_ids_list.toString());
        full_push.put("sender_name", sender_name);
        full_push.put("sender_profile_pic", ParseUserHelper.getProfileImageUrl());
        full_push.put("action", "message_recieved");
        return full_push;
    }


    /**
     * return JSON-object with the recipients' custom ids
     **/
    private static JSONObject initRecepients(List<String> custom_ids_list) throws JSONException {
        Log.i(TAG, "initRecepients");
        JSONObject recipients = new JSONObject();
        if (custom_ids_list != null && !custom_ids_list.isEmpty()) {
            JSONArray customIDs = new JSONArray();
            for (String id : custom_ids_list) {
                customIDs.put(id);
            }
            recipients.put("custom_ids", customIDs);
        }
        return recipients;
    }

    /***BATCH PUSH for DIRECT CALL **/

    public static void sendCallMessagePush(Context context, DirectCallModel directCallmodel) {
        JSONObject pushMessage = new JSONObject();
        Log.i(TAG, "sendCallMessagePush " + directCallmodel.toString());
        try {
            pushMessage = createDirectCallModel(pushMessage, directCallmodel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "sendCallMessagePush: " + pushMessage.toString());
        sendMessage(context, pushMessage.toString());
    }

    /***SEND PUSH FCM for DIRECT CALL **/
    public static void sendCallMessagePushFcm(DirectCallModel directCallmodel) {
        Log.i(TAG, "sendCallMessagePushFcm " + directCallmodel.toString());
        // The single recipient is the callee's Firebase id. It is held in a raw list so that it
        // can be passed where a List<Long> is expected.
        List recipient_id = Collections.singletonList(directCallmodel.getFirebaseId());
        Map msgMap = new HashMap();

        try {
            JSONObject pus = createDirectCallModel(directCallmodel);
            String query = pus.toString();
            Gson gson = new Gson();
            // The payload round-trips through Gson into a Map; Gson reads any JSON numbers in it
            // as Double. If JSON building fails, the empty map is sent instead.
            msgMap = gson.fromJson(query, Map.class);
            Log.i(TAG, "check new Map " + msgMap.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        getFunctionFcm(recipient_id, directCallmodel.getMsg(), msgMap);
    }


    /**
     * Builds a flat JSON object holding the seven call fields used as the FCM custom payload.
     */
    private static JSONObject createDirectCallModel(DirectCallModel pushModel) throws JSONException {
        Log.i(TAG, "createDirectCallModel ");
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("action", pushModel.getAction());
        jsonObject.put("alert", pushModel.getAlert());
        jsonObject.put("creator_image_url", pushModel.getCreator_image_url());
        jsonObject.put("creator_objectId", pushModel.getCreator_objectId());
        jsonObject.put("invite_id", pushModel.getInvite_id());
        jsonObject.put("target_image_url", pushModel.getTarget_image_url());
        jsonObject.put("target_objectId", pushModel.getTarget_objectId());
        Log.i(TAG, "get push model" + jsonObject.toString());
        return jsonObject;

    }

    /**
     * Fills the given object in place and returns it. The whole call model becomes custom_payload
     * through Gson, and the only recipient is the target user's object id.
     */
    private static JSONObject createDirectCallModel(JSONObject pushMessage, DirectCallModel pushModel) throws JSONException {
        Log.i(TAG, "createDirectCallModel ");
        JsonElement obj = new Gson().toJsonTree(pushModel);
        JSONObject aps = new JSONObject();
        aps.put("body", pushModel.getMsg());
        pushMessage.put("custom_payload", obj);
        pushMessage.put("message", aps);
        pushMessage.put("group_id", "Chat");
        List<String> custom_ids_list = new ArrayList<>();
        custom_ids_list.add(pushModel.getTarget_objectId());
        Log.i(TAG, "get data " + pushMessage.toString());
        pushMessage.put("recipients", initRecepients(custom_ids_list));
        return pushMessage;
    }


    /**
     * Builds the request map group_id, message.body, recipients.custom_ids and custom_payload,
     * then calls the "callPushSendB" function without waiting. Failures are only logged, and
     * details are logged only for FirebaseFunctionsException.
     */
    private static void getFunctionFcm(List<Long> recipient_id, String messageBody, Map msgMap) {
        Log.i(TAG, "getFunctionFcm ");
        FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
        Map<String, Object> ids = new HashMap<>();
        ids.put("custom_ids", recipient_id);
        Log.i(TAG, "ids " + recipient_id);

        Map<String, Object> message1 = new HashMap<>();
        message1.put("body", messageBody);

        Map<String, Object> mess1 = new HashMap<>();
        mess1.put("group_id", "Chat");
        mess1.put("message", message1);
        mess1.put("recipients", ids);
        mess1.put("custom_payload", msgMap);
        Log.i(TAG, "mess " + messageBody);
        Log.i(TAG, "final mess to push" + mess1);

        mFunctions.getHttpsCallable("callPushSendB")
                .call(mess1)
                .continueWith(task -> {
                    // This continuation runs on either success or failure, but if the task
                    // has failed then getResult() will throw an Exception which will be
                    // propagated down.

                    String result = (String) task.getResult().getData();
                    return result;
                })
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.i(TAG, "task is not successful ");
                        Exception e = task.getException();
                        if (e instanceof FirebaseFunctionsException) {
                            FirebaseFunctionsException ffe = (FirebaseFunctionsException) e;
                            Object details = ffe.getMessage();
                            Log.i(TAG, "error " + ffe + " info " + details);
                        }
                    }
                });


    }


}
