/*
 * Game lifecycle states, each carrying whether players may join; only IN_LOBBY allows it. The
 * static current state is one value for the whole enum, not one per game, and stays null until
 * setState.
 */
package zenberia.ScavengerHunt.enums;

public enum GameState {
    IN_LOBBY(true),
    FULL(false),
    IN_GAME(false),
    POST_GAME(false),
    RESETTING(false);

    private boolean canJoin;
    private static GameState currentGameState;

    GameState(boolean canJoin){
        this.canJoin = canJoin;
    }

    public boolean canJoin(){
        return canJoin;
    }


    public static void setState(GameState state){
        GameState.currentGameState = state;
    }

    public static boolean isState(GameState state){
        return GameState.currentGameState == state;
    }

    public static GameState getState(){
        return GameState.currentGameState;
    }

}
