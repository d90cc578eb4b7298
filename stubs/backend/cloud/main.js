// Stand-in for the app's servers on this machine (see the README, "Backend"): the Parse cloud code
// that the app calls (ParseCloud.callFunction) and the triggers that fill what the app expects the
// server to fill.
'use strict';
const { tokenFor } = require('../firebase-auth');
const { ADS } = require('../seed');
const rtdb = require('../rtdb');
const { toUser } = require('../firebase');

const master = { useMasterKey: true };

// user_id: each new user's number, one more than the highest so far; the calls are chained so that
// two sign-ups at once never get the same one.
let lastUserId;
function nextUserId() {
  lastUserId = (lastUserId || new Parse.Query(Parse.User).descending('user_id').first(master)
    .then((top) => (top && top.get('user_id')) || 0)).then((n) => n + 1);
  return lastUserId;
}

Parse.Cloud.beforeSave(Parse.User, async ({ object, original }) => {
  if (original) return;
  object.set('enabled', true);
  object.set('user_id', await nextUserId());
  const username = object.get('username');
  // e-mail sign-up sends the address as the username only
  if (!object.get('email') && /^[^@\s]+@[^@\s]+$/.test(username || '')) object.set('email', username);
});

// PersonalContact.match: the user with that phone number or e-mail
Parse.Cloud.beforeSave('PersonalContact', async ({ object }) => {
  const queries = [];
  if (object.get('number')) queries.push(new Parse.Query(Parse.User).equalTo('phone', object.get('number')));
  if (object.get('email')) queries.push(new Parse.Query(Parse.User).equalTo('email', object.get('email')));
  const match = queries.length ? await Parse.Query.or(...queries).first(master) : undefined;
  if (match) object.set('match', match);
  else object.unset('match');
});

function signedIn(request, objectId) {
  if (!request.user || request.user.id !== objectId) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Not signed in as this user.');
  }
  return request.user;
}

Parse.Cloud.define('generateFirebaseToken', async (request) => {
  const user = await signedIn(request, request.params.objectId).fetch(master);
  const firebase = (user.get('authData') || {}).firebase;
  return tokenFor(firebase ? firebase.id : user.id);
});

Parse.Cloud.define('directCall', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Not signed in.');
  const target = await new Parse.Query(Parse.User).get(request.params.toObjectId, master);
  const invite = await new Parse.Object('DirectCallInvite')
    .save({ creator: request.user, target }, master);
  // the callee's call screen listens on direct-calls/<inviteId> (DirectCallPresenter): the call
  // waits there for its answer, with the fields that the caller's FirebaseCallEntity has
  rtdb.write(`direct-calls/${invite.id}`, {
    inviteId: invite.id,
    createdAt: { '.sv': 'timestamp' },
    creatorObjectId: request.user.id,
    creatorStatus: 'accepted',
    companionObjectId: target.id,
    companionStatus: 'pending',
    firebaseId: target.get('user_id'),
  });
  await toUser(target.id, {
    action: 'direct_call_inviteV3',
    invite_id: invite.id,
    creator_objectId: request.user.id,
    creator_image_url: request.user.get('image_url'),
    target_objectId: target.id,
    alert: 'Incoming call',
    message: `${request.user.get('nickname') || 'Someone'} is calling you`,
  });
  return { inviteId: invite.id };
});

Parse.Cloud.define('deleteAccount', async (request) => {
  const user = signedIn(request, request.params.objectId);
  const own = [
    new Parse.Query('Relationships').equalTo('localUser', user),
    new Parse.Query('Relationships').equalTo('remoteUser', user),
    new Parse.Query('CallRecord').equalTo('localUser', user),
    new Parse.Query('PersonalContact').equalTo('owner', user),
    new Parse.Query(Parse.Session).equalTo('user', user),
  ];
  for (const query of own) {
    await Parse.Object.destroyAll(await query.limit(10000).find(master), master);
  }
  await user.destroy(master);
  return 'Account deleted';
});

Parse.Cloud.define('fetchAds', () => ADS);

