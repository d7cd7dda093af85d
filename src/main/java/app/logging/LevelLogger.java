/*
 * Subclasses logging.Logger2 without adding or overriding any members.
 */
package app.logging;

import logging.Logger2;

public class LevelLogger extends Logger2 {
}
