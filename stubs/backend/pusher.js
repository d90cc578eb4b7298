// Stand-in for Pusher Channels, the service that the app's two Pusher clients talk to (see the README,
// "Backend"): the Pusher protocol over WebSocket at wss://ws.pusherapp.com/app/<key> (connection,
// ping, public and private channels, private ones authorised by the apps' auth endpoints, client
// events handed to the channel's other subscribers, server events); the auth endpoints of both apps;
// and the topic-call matcher, which reads each user's client-parlorEvent on private-<objectId> and
// answers there on parlorEvent.
'use strict';
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const express = require('express');
const { WebSocketServer } = require('ws');

/** Each app's key and secret: the topic calls' as PusherConstants names them, the direct calls' with a secret of this backend. */
const APPS = {
  YOUR_PUSHER_KEY: 'YOUR_PUSHER_SECRET',
  SIGNALING_APP_KEY_PLACEHOLDER: 'parlor-local-signaling-secret',
};
const TOPIC_APP = 'YOUR_PUSHER_KEY';
const AUTH_HOSTS = { 'backend.example': TOPIC_APP, 'signaling.example': 'SIGNALING_APP_KEY_PLACEHOLDER' };
const master = { useMasterKey: true };

const sign = (key, socketId, channel) =>
  `${key}:${crypto.createHmac('sha256', APPS[key]).update(`${socketId}:${channel}`).digest('hex')}`;

/** The subscribers of each channel, per app: key -> channel name -> set of sockets. */
const channels = Object.fromEntries(Object.keys(APPS).map((key) => [key, new Map()]));

function send(ws, event, data, channel) {
  ws.send(JSON.stringify({ event, ...(channel && { channel }), data }));
}

/** A server event (data a string) to every subscriber of the channel but one. */
function publish(key, channel, event, data, except) {
  for (const ws of channels[key].get(channel) || []) if (ws !== except) send(ws, event, data, channel);
}

function unsubscribe(key, channel, ws) {
  const subscribers = channels[key].get(channel);
  if (!subscribers || !subscribers.delete(ws) || subscribers.size) return;
  channels[key].delete(channel);
  if (key === TOPIC_APP && users.has(channel.slice('private-'.length))) leave(users.get(channel.slice('private-'.length)), 'disconnect');
}

function connection(ws, req) {
  const key = (/^\/app\/([^/?]+)/.exec(req.url) || [])[1];
  if (!APPS[key]) {
    send(ws, 'pusher:error', { code: 4001, message: `App key ${key} does not exist` });
    return ws.close(4001);
  }
  const socketId = `${crypto.randomInt(1e9)}.${crypto.randomInt(1e9)}`;
  const subscribed = new Set();
  send(ws, 'pusher:connection_established', JSON.stringify({ socket_id: socketId, activity_timeout: 120 }));
  ws.on('close', () => subscribed.forEach((channel) => unsubscribe(key, channel, ws)));
  ws.on('message', (raw) => {
    try {
      received(JSON.parse(raw));
    } catch (e) {
      send(ws, 'pusher:error', { code: null, message: `Message not understood: ${e.message}` });
    }
  });

  function received(message) {
    const { event, channel } = message;
    const data = typeof message.data === 'string' && event.startsWith('pusher:') ? JSON.parse(message.data || '{}') : message.data || {};
    if (event === 'pusher:ping') return send(ws, 'pusher:pong', '{}');
    if (event === 'pusher:subscribe') {
      const name = String(data.channel);
      if (/^(private|presence)-/.test(name) && data.auth !== sign(key, socketId, name)) {
        return send(ws, 'pusher:error', { code: null, message: `Invalid signature for ${name}` });
      }
      if (name.startsWith('presence-')) return send(ws, 'pusher:error', { code: null, message: 'Presence channels are not served' });
      if (!channels[key].has(name)) channels[key].set(name, new Set());
      channels[key].get(name).add(ws);
      subscribed.add(name);
      return send(ws, 'pusher_internal:subscription_succeeded', '{}', name);
    }
    if (event === 'pusher:unsubscribe') {
      subscribed.delete(data.channel);
      return unsubscribe(key, data.channel, ws);
    }
    if (String(event).startsWith('client-')) {
      if (!subscribed.has(channel) || !channel.startsWith('private-')) {
        return send(ws, 'pusher:error', { code: null, message: 'Client events are only accepted on subscribed private channels' });
      }
      publish(key, channel, event, message.data, ws);
      if (key === TOPIC_APP && event === 'client-parlorEvent') matcher(channel.slice('private-'.length), JSON.parse(message.data));
      return;
    }
    send(ws, 'pusher:error', { code: null, message: `Unknown event ${event}` });
  }
}

// The topic-call matcher. Each user is on their own channel private-<objectId>; what they send there
// comes in as a client-parlorEvent, and the answers go out there as parlorEvent, whose data the app
// reads as a JSON string that holds the event's JSON.

/** The registered users by objectId: their profile, topic and filter, and partner in a match or call. */
const users = new Map();
let convoCount = 0;
let iceServers = [];

function emit(user, type, fields) {
  const partner = user.partner ? { localUser: user.id, remoteUser: user.partner.id } : {};
  const body = { reason: type, _event: { channel: user.id, type }, ...partner, ...fields };
  publish(TOPIC_APP, `private-${user.id}`, 'parlorEvent', JSON.stringify(JSON.stringify(body)));
}

/** Whether a's match filter lets b in: gender "only_male"/"only_female" against "M"/"F", age bounds. */
function admits(a, b) {
  const { gender, age } = a.filter;
  if ((gender === 'only_male' && b.profile.gender !== 'M') || (gender === 'only_female' && b.profile.gender !== 'F')) return false;
  const years = Number(b.profile.age);
  return !age || (Number.isFinite(years) && years >= (age.from ?? 0) && years <= (age.to ?? Infinity));
}

/** A celebrity who goes live in their own room CELEBRITY_<objectId> is online in the shared database until they leave. */
function celebrityOnline(user, online) {
  if (user.topic !== `CELEBRITY_${user.id}` || !fs.existsSync(path.join(__dirname, 'rtdb.js'))) return;
  require('./rtdb').write(`celebrity-online/${user.id}`, online ? (user.profile.liveFor === 'vip' ? 'vip' : 'all') : null);
}

function search(user) {
  emit(user, 'searching');
  const peer = [...users.values()].find((other) => other !== user && !other.partner && other.topic === user.topic
    && other.id !== user.last && other.last !== user.id && admits(user, other) && admits(other, user));
  if (!peer) return;
  convoCount += 1;
  for (const [a, b] of [[user, peer], [peer, user]]) {
    Object.assign(a, { partner: b, accepted: 0, call: null, rating: 0 });
    emit(a, 'match', { to: b.profile, convo_id: convoCount });
  }
}

function accept(user) {
  const peer = user.partner;
  if (!peer || user.accepted || user.call) return;
  user.accepted = Date.now();
  if (!peer.accepted) return emit(user, 'local_accepted');
  // the side that accepted first makes the offer ("direct-answer"), the other answers it
  user.call = peer.call = { start: Date.now() };
  emit(peer, 'both_accepted', { dial: { mode: 'direct-answer', ice: iceServers } });
  emit(user, 'both_accepted', { dial: { mode: 'direct-call', ice: iceServers } });
}

/** Ends the user's match (and call: a cdr to both), tells the partner, who searches again. */
function part(user, reason) {
  const peer = user.partner;
  if (!peer) return;
  if (user.call) {
    const end = Date.now();
    for (const [a, b] of [[user, peer], [peer, user]]) {
      emit(a, 'cdr', {
        duration: Math.round((end - a.call.start) / 1000), topic: a.topic, rating: a.rating, they_rated_you: b.rating,
        algorithm: 'topic', ended_by: user.id, start_time: a.call.start, end_time: end, pass_num: a.passes,
        end_reason: reason, localUser: a.id, remoteUser: b.id,
      });
      a.passes = 0;
    }
  } else {
    user.passes += 1;
  }
  for (const [a, b] of [[user, peer], [peer, user]]) Object.assign(a, { partner: null, call: null, last: b.id });
  emit(peer, 'holding', { reason });
  search(peer);
}

function leave(user, reason) {
  part(user, reason);
  users.delete(user.id);
  celebrityOnline(user, false);
}

/** A new user, or one who moves to another topic, is ready and searching; a register again in the same topic (the
 * Pusher client may send one subscription twice as it connects) only renews the profile. */
function register(id, profile) {
  const known = users.get(id);
  if (known && known.topic !== profile.topicName) leave(known, 'register');
  const user = users.get(id) || { id, topic: profile.topicName, passes: 0 };
  Object.assign(user, { profile, filter: profile.match_filter || {} });
  if (users.has(id)) return;
  users.set(id, user);
  celebrityOnline(user, true);
  emit(user, 'ready');
  search(user);
}

async function rate(user, value) {
  const rated = user.partner || users.get(user.last);
  if (user.call) user.rating = value;
  if (rated) {
    const profile = await new Parse.Query(Parse.User).get(rated.id, master);
    const total = profile.get('rating_total') || 0;
    await profile.save({ rating: ((profile.get('rating') || 0) * total + value) / (total + 1), rating_total: total + 1 }, master);
  }
  emit(user, 'rating_saved');
}

function matcher(id, event) {
  const type = event._event && event._event.type;
  if (type === 'register') return register(id, event.profile || {});
  const user = users.get(id);
  if (!user) return;
  const peer = user.partner;
  switch (type) {
    case 'ready':
      emit(user, 'ready');
      if (!peer) search(user);
      break;
    case 'accept':
      accept(user);
      break;
    case 'decline':
    case 'next':
      part(user, type);
      emit(user, 'holding', { reason: type });
      search(user);
      break;
    case 'face_change':
      user.profile.pictureUrl = event.imageUrl;
      if (peer) emit(peer, 'face_change', { imageUrl: event.imageUrl });
      break;
    case 'gift':
      if (peer) emit(peer, 'gift', { animation: event.animation });
      break;
    case 'rate':
      rate(user, Number(event.value) || 0).catch((e) => console.error('pusher: rate', e));
      break;
    case 'flag':
      if (peer) {
        new Parse.Object('UserReport').save({ reporter: id, user_id: peer.profile.old_user_id, reason: 'flag' }, master)
          .catch((e) => console.error('pusher: flag', e));
      }
      break;
    case 'relay':
      if (peer && user.call) emit(peer, 'relay', { payload: event.payload });
      break;
    case 'deregister':
      leave(user, type);
      break;
    default: // pong and the rest: nothing to answer
  }
}

module.exports = function mount(app, sockets) {
  for (const [name, key] of Object.entries(AUTH_HOSTS)) {
    const auth = express.Router();
    auth.post('/pusher/auth', express.urlencoded({ extended: false }), (req, res) => {
      const { socket_id: socketId, channel_name: channel } = req.body || {};
      if (!socketId || !/^private-/.test(channel || '')) return res.status(403).json({ error: 'socket_id and a private channel_name are needed' });
      res.json({ auth: sign(key, socketId, channel) });
    });
    app.use((req, res, next) => (req.hostname === name ? auth(req, res, next) : next()));
  }
  new Parse.Query('IceServers').doesNotExist('country').find(master).then((rows) => {
    iceServers = rows.map((row) => ({ url: row.get('url'), username: row.get('username') || '', credential: row.get('credential') || '' }));
  });
  const wss = new WebSocketServer({ noServer: true });
  sockets.set('ws.pusherapp.com', (req, socket, head) => wss.handleUpgrade(req, socket, head, (ws) => connection(ws, req)));
};
