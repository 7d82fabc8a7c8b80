/*
 * Holds string constants, used as keys and event names, in a class that cannot be instantiated,
 * plus one static entry point that takes a JSON command object. FUNC and PARAMS name the two parts
 * of a command, and the DOT_ constants name individual events.
 */
package com.jalvalia.utilities;

import org.json.JSONObject;

/**
 * Declared abstract and holds only static members, so callers use it purely through the class
 * name.
 */
public abstract class DotClass {
	
    public static  final String FUNC = "func";
    public static final String PARAMS = "params";

    public static final String DOT_EVENT = "event";
    public static  final String DOT_EVENT_CPA = "event_cpa";

    public static final String DOT_SHARE = "share";


    /**
     * Generic positional parameter keys, used alongside PARAMS-style payloads where an event
     * carries up to three values.
     */
    public static final String P1 = "p1";
    public static final String P2 = "p2";
    public static final String P3 = "p3";
    
    public static final String DOT_RECHARGE = "recharge";
    
    public static final String DOT_RECHARGE_START = "recharge_start";
    
    public static final String DOT_LEVELUP = "levelup";
    
    public static final String DOT_COST = "cost";
    
    public static final String DOT_CREATEROLE = "create_role";

    
    public static final String DOT_ACCOUNT = "account";
    
    public static final String DOT_STAGE = "stage";
    
    public static final String DOT_BATTLE_LEVEL = "battle_level";
    
    public static final String DOT_PAUSE = "pause";
    
    public static final String DOT_RESUME = "resume";
    
    public static final String DOT_REGISTER = "register"; 
    
    public static final String DOT_LOGOUT = "logout";
    
    public static final String DOT_START = "start"; 
    
    public static final String DOT_ACHIEVEMENT = "achievement";
    
    /**
     * Holds the same string as DOT_NEWBIE_GUIDE_OK, so either constant selects the identical event
     * name.
     */
    public static final String DOT_NEWBIE_GUILD = "newbie_guide_OK";
    
    public static final String DOT_NEWBIE_GUIDE_OK = "newbie_guide_OK";

    public static final String DOT_ACE_VIP_SPENT_CREDITS = "vip_spent_credits";
    public static final String DOT_ACE_AF_ACHIEVEMENT_UNLOCKED = "af_achievement_unlocked";
    
    // Commands are accepted but currently not handled
    public static void dispatchCommand(JSONObject commandObject) {
    }
}
