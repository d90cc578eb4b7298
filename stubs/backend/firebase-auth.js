// Stand-in for the app's servers on this machine (see the README, "Backend"): the tokens of the
// Firebase Auth stand-in (stubs/com/google/firebase/auth), which takes a user's uid from a JWT's "uid"
// or "sub" claim, or from the token itself. Parse Server's `firebase` auth adapter accepts such a
// token for the uid that it names; generateFirebaseToken (cloud/main.js) makes one.
'use strict';

function uidOf(token) {
  const parts = String(token || '').split('.');
  if (parts.length === 3) {
    try {
      const claims = JSON.parse(Buffer.from(parts[1], 'base64url').toString());
      if (claims.uid || claims.sub) return claims.uid || claims.sub;
    } catch (e) { /* not a JWT: the token itself names the user */ }
  }
  return token;
}

/** An unsigned custom token for the uid, as the stand-in reads it. */
function tokenFor(uid) {
  const part = (o) => Buffer.from(JSON.stringify(o)).toString('base64url');
  return `${part({ alg: 'none', typ: 'JWT' })}.${part({ uid, iat: Math.floor(Date.now() / 1000) })}.`;
}

module.exports = {
  uidOf,
  tokenFor,
  validateAuthData(authData) {
    if (authData && authData.id && uidOf(authData.access_token) === authData.id) return Promise.resolve();
    return Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Firebase auth is invalid for this user.'));
  },
  validateAppId() {
    return Promise.resolve();
  },
};
