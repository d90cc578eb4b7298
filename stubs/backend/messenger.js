// Stand-in for the app's servers on this machine (see the README, "Backend"): the chat server of the
// app's messenger module (stubs/messenger), at messenger_url of res/values/settings.xml
// (ws://127.0.0.1:5001/messenger). Each engine of the module keeps one connection, signs in with the
// Parse session that the app hands to `run`, and calls the methods of the app's channels:
//   in   {id, channel, method, args}        channel "parlor/messenger" or "parlor/messenger/threads/<id>"
//   out  {id, result} or {id, error}        the answer
//   out  {channel, message}                 a message to one of the app's channels (the thread and
//                                           invite lists, a thread's messages, unread count, presence)
// Threads, invites and messages are Parse objects (ChatThread, ChatInvite, ChatMessage), so what one
// app writes every other app sees; new messages and invites are pushed to the other members (firebase.js).
'use strict';
const { WebSocketServer } = require('ws');
const { chatPush } = require('./firebase');

const master = { useMasterKey: true };
const MESSENGER = 'parlor/messenger';
const THREADS = 'parlor/messenger/threads';
const INVITES = 'parlor/messenger/invites';
const THREAD = 'parlor/messenger/threads/';
const PHOTO = 2;
const GIFT = 1000;
// lists reach the app on another path than answers: an answer that follows a list (and the lists that
// follow the answer to run) wait a little, so that the app has read the list first
const LIST_DELAY_MS = 200;
const sessions = new Set(); // signed-in connections

const sleep = (ms) => new Promise((resolve) => setTimeout(resolve, ms));
/** The dates that the app reads (ISO8601DateTypeAdapter): UTC, six fraction digits (microseconds). */
const iso = (date) => date.toISOString().replace(/Z$/, '000Z');
const userPointer = (objectId) => Parse.User.createWithoutData(objectId);

function send(session, channel, message) {
  session.ws.send(JSON.stringify({ channel, message }));
}

const sessionsOf = (userId) => [...sessions].filter((session) => session.userId === userId);

async function profile(userId) {
  const user = await new Parse.Query(Parse.User).get(userId, master).catch(() => null);
  if (!user) return { objectId: userId };
  return { objectId: userId, nickname: user.get('nickname') || '', image_url: user.get('image_url') || '', celebrity: !!user.get('celebrity') };
}

/** The thread as the user sees it: a private chat is named and pictured after the other member. */
async function chatEntity(thread, userId) {
  const chat = { objectId: thread.id, privateChat: true, title: thread.get('title'), createdAt: iso(thread.createdAt), updateAt: iso(thread.updatedAt) };
  const other = [...thread.get('members'), ...thread.get('invited')].find((id) => id !== userId);
  if (other) chat.companion = await profile(other);
  return chat;
}

async function inviteEntity(invite) {
  const to = invite.get('toUser').id;
  return {
    objectId: invite.id,
    createdAt: iso(invite.createdAt),
    updatedAt: iso(invite.updatedAt),
    toUser: await profile(to),
    fromUser: await profile(invite.get('fromUser').id),
    thread: await chatEntity(invite.get('thread'), to),
  };
}

async function messageEntity(message, userId) {
  const from = message.get('fromUser').id;
  return {
    objectId: message.id,
    fromUser: await profile(from),
    messageType: { type: String(message.get('type')) },
    sentAt: { iso: iso(message.createdAt) },
    updatedAt: iso(message.updatedAt),
    body: message.get('body'),
    unread: from !== userId && (message.get('unreadBy') || []).includes(userId),
  };
}

const command = (type, object) => ({ type, object });

function unreadCount(thread, userId) {
  return new Parse.Query('ChatMessage').equalTo('thread', thread).containsAll('unreadBy', [userId]).count(master);
}

async function pushThread(thread, userId, type) {
  for (const session of sessionsOf(userId)) send(session, THREADS, [command(type, await chatEntity(thread, userId))]);
}

async function pushInvite(invite, type) {
  for (const session of sessionsOf(invite.get('toUser').id)) send(session, INVITES, [command(type, await inviteEntity(invite))]);
}

async function pushUnread(thread, userId) {
  for (const session of sessionsOf(userId)) {
    const channels = session.unreads.get(thread.id) || [];
    if (channels.length) {
      const count = await unreadCount(thread, userId);
      for (const channel of channels) send(session, channel, count);
    }
  }
}

function companionOnline(thread, userId) {
  return thread.get('members').some((member) => member !== userId && sessionsOf(member).length > 0);
}

async function invite(thread, from, to) {
  if (!to || to === from || thread.get('members').includes(to) || thread.get('invited').includes(to)) return;
  thread.addUnique('invited', to);
  await thread.save(null, master);
  const saved = await new Parse.Object('ChatInvite').save({ thread, fromUser: userPointer(from), toUser: userPointer(to) }, master);
  await pushInvite(saved, 'insert');
  const sender = await profile(from);
  await chatPush(to, {
    action: 'thread_invite',
    message_sender_entity_id: from,
    threadObjectId: thread.id,
    thread_entity_id: thread.id,
    message: thread.get('title'),
    text: thread.get('title'),
    sender_name: sender.nickname,
    sender_profile_pic: sender.image_url,
  });
}

const threadOf = (userId, threadId) => new Parse.Query('ChatThread').containsAll('members', [userId]).get(threadId, master);

async function takeInvite(inviteId) {
  const found = await new Parse.Query('ChatInvite').include('thread').get(inviteId, master).catch(() => null);
  if (!found) return null;
  await found.destroy(master);
  await pushInvite(found, 'remove');
  const thread = found.get('thread');
  thread.remove('invited', found.get('toUser').id);
  return found;
}

const messengerCalls = {
  async run(session, sessionToken) {
    const found = sessionToken && await new Parse.Query(Parse.Session).equalTo('sessionToken', sessionToken).first(master);
    if (!found || !found.get('user') || (found.get('expiresAt') && found.get('expiresAt') < new Date())) return false;
    session.userId = found.get('user').id;
    sessions.add(session);
    session.afterAnswer = async () => {
      const threads = await new Parse.Query('ChatThread').containsAll('members', [session.userId]).limit(1000).find(master);
      const invites = await new Parse.Query('ChatInvite').equalTo('toUser', userPointer(session.userId)).include('thread')
        .limit(1000).find(master);
      send(session, THREADS, await Promise.all(threads.map(async (thread) => command('insert', await chatEntity(thread, session.userId)))));
      send(session, INVITES, await Promise.all(invites.map(async (one) => command('insert', await inviteEntity(one)))));
    };
    return true;
  },
  // a chat starts with its creator in it and an invite to the other user
  async startChat(session, { title, userId }) {
    const thread = await new Parse.Object('ChatThread').save({ title, members: [session.userId], invited: [] }, master);
    await invite(thread, session.userId, userId);
    await pushThread(thread, session.userId, 'insert');
    return thread.id;
  },
  async fetchChat(session, { chatId }) {
    const thread = await threadOf(session.userId, chatId).catch(() => null);
    if (!thread) return null;
    await pushThread(thread, session.userId, 'insert');
    return chatEntity(thread, session.userId);
  },
  async addChatInvite(session, { chatId, userIds }) {
    const thread = await threadOf(session.userId, chatId);
    for (const userId of userIds) await invite(thread, session.userId, userId);
    return null;
  },
  async acceptChatInvite(session, inviteId) {
    const accepted = await takeInvite(inviteId);
    if (!accepted) return null;
    const thread = accepted.get('thread');
    const to = accepted.get('toUser').id;
    thread.addUnique('members', to);
    await thread.save(null, master);
    for (const member of thread.get('members')) await pushThread(thread, member, member === to ? 'insert' : 'change');
    return chatEntity(thread, to);
  },
  // the inviter's chat goes on without a companion
  async declineChatInvite(session, inviteId) {
    const declined = await takeInvite(inviteId);
    if (!declined) return null;
    const thread = declined.get('thread');
    await thread.save(null, master);
    for (const member of thread.get('members')) await pushThread(thread, member, 'change');
    return null;
  },
  async leaveChat(session, chatId) {
    const thread = await threadOf(session.userId, chatId).catch(() => null);
    if (!thread) return null;
    thread.remove('members', session.userId);
    await thread.save(null, master);
    await pushThread(thread, session.userId, 'remove');
    for (const member of thread.get('members')) await pushThread(thread, member, 'change');
    return null;
  },
};

/** Adds the message to the thread, hands it to every member's subscribers and pushes it to the others. */
async function sendMessage(thread, from, type, body) {
  if (body === undefined || body === null) return false;
  const others = thread.get('members').filter((member) => member !== from);
  const message = await new Parse.Object('ChatMessage')
    .save({ thread, fromUser: userPointer(from), type, body, unreadBy: others }, master);
  await thread.save({ lastMessage: message.id }, master);
  for (const member of thread.get('members')) {
    for (const session of sessionsOf(member)) {
      const channels = session.messages.get(thread.id) || [];
      if (channels.length) {
        const commands = [command('insert', await messageEntity(message, member))];
        for (const channel of channels) send(session, channel, commands);
      }
    }
    await pushUnread(thread, member);
  }
  const sender = await profile(from);
  for (const member of others) {
    await chatPush(member, {
      action: 'message_recieved',
      threadObjectId: thread.id,
      thread_entity_id: thread.id,
      message_entity_id: message.id,
      pr_message_type: type,
      message_sender_entity_id: from,
      message_date: message.createdAt.getTime(),
      message: body,
      text: body,
      sender_name: sender.nickname,
      sender_profile_pic: sender.image_url,
      imageUrl: type === PHOTO ? body : undefined,
    });
  }
  return true;
}

function subscribe(subscribers, thread, channel) {
  if (!subscribers.has(thread.id)) subscribers.set(thread.id, []);
  subscribers.get(thread.id).push(channel);
}

function unsubscribe(subscribers, thread, channel) {
  subscribers.set(thread.id, (subscribers.get(thread.id) || []).filter((one) => one !== channel));
}

const threadCalls = {
  async addMessagesSubscriber(session, thread, channel) {
    subscribe(session.messages, thread, channel);
    const messages = await new Parse.Query('ChatMessage').equalTo('thread', thread).ascending('createdAt').limit(10000).find(master);
    send(session, channel, await Promise.all(messages.map(async (message) => command('insert', await messageEntity(message, session.userId)))));
    return null;
  },
  addPresenceSubscriber(session, thread, channel) {
    subscribe(session.presence, thread, channel);
    send(session, channel, companionOnline(thread, session.userId));
    return null;
  },
  async addUnreadsSubscriber(session, thread, channel) {
    subscribe(session.unreads, thread, channel);
    send(session, channel, await unreadCount(thread, session.userId));
    return null;
  },
  removeMessagesSubscriber: (session, thread, channel) => unsubscribe(session.messages, thread, channel),
  removePresenceSubscriber: (session, thread, channel) => unsubscribe(session.presence, thread, channel),
  removeUnreadsSubscriber: (session, thread, channel) => unsubscribe(session.unreads, thread, channel),
  // the whole history comes with the messages subscriber
  getPreviousMessages: () => 0,
  sendMessage: (session, thread, text) => sendMessage(thread, session.userId, 0, text),
  sendImage: (session, thread, image) => sendMessage(thread, session.userId, PHOTO, image && image.imageURL),
  sendGift: (session, thread, type) => sendMessage(thread, session.userId, GIFT + Number(type), ''),
  async markThreadRead(session, thread) {
    const unread = await new Parse.Query('ChatMessage').equalTo('thread', thread).containsAll('unreadBy', [session.userId]).limit(10000).find(master);
    for (const message of unread) message.remove('unreadBy', session.userId);
    await Parse.Object.saveAll(unread, master);
    await pushUnread(thread, session.userId);
    return 0;
  },
};

async function call(session, { channel, method, args }) {
  if (channel === MESSENGER) {
    if (!messengerCalls[method]) throw new Error(`not implemented: ${method}`);
    if (method !== 'run' && !session.userId) throw new Error('not signed in');
    return messengerCalls[method](session, args);
  }
  if (!channel.startsWith(THREAD) || !threadCalls[method]) throw new Error(`not implemented: ${channel} ${method}`);
  const thread = await threadOf(session.userId, channel.slice(THREAD.length));
  return threadCalls[method](session, thread, args);
}

async function answer(session, request) {
  let reply;
  try {
    const result = await call(session, request);
    reply = { id: request.id, result: result === undefined ? null : result };
  } catch (e) {
    reply = { id: request.id, error: [e.constructor.name, e.message, null] };
  }
  if (['startChat', 'fetchChat', 'acceptChatInvite'].includes(request.method)) await sleep(LIST_DELAY_MS);
  session.ws.send(JSON.stringify(reply));
  const after = session.afterAnswer;
  session.afterAnswer = null;
  if (after) {
    await sleep(LIST_DELAY_MS);
    await after();
  }
}

module.exports = function serve(upgrades) {
  const wss = new WebSocketServer({ noServer: true });
  upgrades.set('/messenger', (req, socket, head) => wss.handleUpgrade(req, socket, head, (ws) => {
    const session = { ws, userId: null, messages: new Map(), presence: new Map(), unreads: new Map() };
    let queue = Promise.resolve(); // one call after the other, in the order sent
    ws.on('message', (data) => {
      const request = JSON.parse(data);
      queue = queue.then(() => answer(session, request)).catch((e) => console.error('messenger:', e));
    });
    ws.on('close', () => sessions.delete(session));
  }));
};
