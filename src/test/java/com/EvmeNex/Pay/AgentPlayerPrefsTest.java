/*
 * Checks Agent's static PlayerPrefs helpers, which keep typed values in the SharedPreferences
 * returned by Agent.PlayerPrefs(). Setters return whether the write succeeded, and getters fall
 * back to a default for absent keys. With Agent.playerPrefs set to null, writes give false and
 * reads give the default. Every test starts from a fresh Agent built by Game.newAgent.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentPlayerPrefsTest {
    @Before
    public void startGame() throws Exception {
        Game.newAgent();
    }

    @Test
    public void valuesOfEachTypeComeBack() {
        assertTrue(Agent.SetInt("coins", 5));
        assertTrue(Agent.SetFloat("volume", 0.5f));
        assertTrue(Agent.SetBool("tutorial done", true));
        assertTrue(Agent.SetString("name", "Big Head & co"));
        assertEquals(5, Agent.GetInt("coins"));
        assertEquals(0.5f, Agent.GetFloat("volume", 1f), 0);
        assertTrue(Agent.GetBool("tutorial done"));
        assertEquals("Big Head & co", Agent.GetString("name"));
        // The file holds keys and strings URL-encoded, as the game's own PlayerPrefs do.
        assertEquals("Big%20Head%20%26%20co", Agent.PlayerPrefs().getString("name", null));
        // Keys are encoded as well, so "tutorial done" is stored as "tutorial%20done".
        assertTrue(Agent.PlayerPrefs().contains("tutorial%20done"));
    }

    @Test
    public void keysAreDeleted() {
        Agent.SetInt("a", 1);
        Agent.SetInt("b", 2);
        assertTrue(Agent.HasKey("a"));
        assertTrue(Agent.DeleteKey("a"));
        assertFalse(Agent.HasKey("a"));
        assertTrue(Agent.HasKey("b"));
        // DeleteAll removes the remaining key "b" too, not only keys already deleted singly.
        assertTrue(Agent.DeleteAll());
        assertFalse(Agent.HasKey("b"));
    }

    @Test
    public void absentKeysGiveDefaults() {
        assertEquals(7, Agent.GetInt("missing", 7));
        // Without a default argument, an absent string comes back as "" rather than null.
        assertEquals("", Agent.GetString("missing"));
        assertEquals("none", Agent.GetString("missing", "none"));
        // With no store, the setter returns false and the getter gives the default 3 instead of
        // the 5 it was asked to write.
        Agent.playerPrefs = null;
        assertFalse(Agent.SetInt("coins", 5));
        assertEquals(3, Agent.GetInt("coins", 3));
    }
}
