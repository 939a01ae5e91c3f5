/*
 * Lists seven operation names, from memoized initialization through builder and parser.
 */
package unnamed;

public enum MethodToInvoke
{
			
	GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, 
            NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
}
