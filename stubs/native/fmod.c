/*
 * Stand-in for the FMOD audio library (libfmod.so). mississippi loads it before the game, and no
 * Java code calls into it, so the library is empty.
 */
