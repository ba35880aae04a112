// Stand-in for the patron sign-in library's mod entry.
package xaero.patreon;

public class PatreonMod {}
