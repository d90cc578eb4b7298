// Stand-in for the app's servers on this machine (see the README, "Backend"): the Firebase services
// that the app's Firebase stand-ins reach on 127.0.0.1:5001 (res/values/settings.xml):
//   firebase_functions_url   POST /parlor/us-central1/<name> {"data": ...} answered by {"result": ...}
//   firebase_messaging_url   /messaging?token=<token>: each app's one push connection (a WebSocket),
//                            over which the pushes sent to its token arrive as JSON objects of strings
// Pushes go to every token in the user's _User.fcmTokens, in both shapes that the app writes:
// {<token>: "android"} and {<installation id>: <token>}.
'use strict';
const express = require('express');
const { WebSocketServer } = require('ws');

const master = { useMasterKey: true };
const connections = new Map(); // token -> its open connections
// chat pushes that each user (objectId) got since they last opened the Messages tab: the pushes' unreadMessageCount
const badges = new Map();

function tokensOf(user) {
  return Object.entries(user.get('fcmTokens') || {}).map(([key, value]) => (value === 'android' ? key : value));
}

/** Sends the push data to every token of the user with that objectId; empty values are left out, the rest are strings. */
async function toUser(objectId, data) {
  const user = await new Parse.Query(Parse.User).get(objectId, master);
  const push = JSON.stringify(Object.fromEntries(Object.entries(data)
    .filter(([, value]) => value !== undefined && value !== null).map(([key, value]) => [key, String(value)])));
  for (const token of new Set(tokensOf(user))) {
    for (const ws of connections.get(token) || []) ws.send(push);
  }
}

/** A chat push (message_recieved, thread_invite): it carries the user's count of chat pushes since the Messages tab was opened. */
function chatPush(objectId, data) {
  badges.set(objectId, (badges.get(objectId) || 0) + 1);
  return toUser(objectId, { ...data, unreadMessageCount: badges.get(objectId) });
}

const functions = {
  // the Messages tab was opened (ChatListPresenter): the user's chat pushes count from none again
  async readMessagesAction({ userId }) {
    const user = await new Parse.Query(Parse.User).equalTo('user_id', Number(userId)).first(master);
    if (user) badges.delete(user.id);
    return null;
  },
};

function serve(app, upgrades) {
  app.post('/parlor/us-central1/:name', express.json(), (req, res) => {
    const fn = functions[req.params.name];
    if (!fn) return res.status(404).json({ error: { status: 'NOT_FOUND', message: req.params.name } });
    return Promise.resolve(fn((req.body || {}).data || {}))
      .then((result) => res.json({ result: result === undefined ? null : result }))
      .catch((e) => res.status(500).json({ error: { status: 'INTERNAL', message: e.message } }));
  });
  const wss = new WebSocketServer({ noServer: true });
  upgrades.set('/messaging', (req, socket, head) => wss.handleUpgrade(req, socket, head, (ws) => {
    const token = new URL(req.url, 'http://localhost').searchParams.get('token');
    if (!token) return ws.close(1008, 'no token');
    if (!connections.has(token)) connections.set(token, new Set());
    connections.get(token).add(ws);
    ws.on('close', () => {
      connections.get(token).delete(ws);
      if (!connections.get(token).size) connections.delete(token);
    });
  }));
}

module.exports = { serve, toUser, chatPush };
